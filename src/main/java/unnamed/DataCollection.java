/*
 * Holds five arrays of game progress and converts them to and from the byte records that Floggy
 * keeps in RMS. __serialize writes a four-byte migrate int, then writes each array in a fixed
 * order as a flag byte, a length and the elements. __deserialize reads the same order back and
 * rebuilds every array at the length stored in the record. The field order in the two methods is
 * the record format, so a field added or moved in one must change the same way in the other.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import net.sourceforge.floggy.persistence.Persistable;
import net.sourceforge.floggy.persistence.impl.FloggyOutputStream;
import net.sourceforge.floggy.persistence.impl.PersistableMetadata;
import net.sourceforge.floggy.persistence.impl.PersistableMetadataManager;
import net.sourceforge.floggy.persistence.impl.__Persistable;

public class DataCollection implements Persistable, __Persistable{
	/**
	 * Left null by the constructor, so a fresh object stores it with the null flag and reads it
	 * back as null.
	 */
	public int[] food ;
	public boolean[] imageBackground;
	public boolean[] imageConcept;
	public boolean[] activeCollection;
	public boolean[] unlockLevels;
	
	/**
	 * Starts at -1 and changes only through __setId.
	 */
	private int id = -1;
	
	public DataCollection() {
		// Each flag array starts with four false entries; after __deserialize its length is
		// whatever the record held, not necessarily four.
		imageBackground = new boolean[4];
		imageConcept = new boolean[4];
		activeCollection = new boolean[4];
		unlockLevels = new boolean[4];
			
	}
	
	public int __getId() {
		
		return id;
	}

	public void __setId(int id) {
		
		this.id = id;
	}

	/**
	 * Every DataCollection record is kept under this fixed store name; changing it points the
	 * class at a different store.
	 */
	public String getRecordStoreName() {
		return "DataCollection1421687304";
	}

	public void __deserialize(byte[] data, boolean migrate) throws IOException {
		DataInputStream dataInput = new DataInputStream(new ByteArrayInputStream(data));
		// Looks up the version recorded for this class's store, falling back to the global RMS
		// version when none is recorded.
		PersistableMetadata metadata = PersistableMetadataManager.getRMSBasedMetadata("unnamed.DataCollection");
		String oldVersion = metadata.getRecordStoreVersion();
		if (oldVersion == null) {
			oldVersion = PersistableMetadataManager.getRMSVersion();
		}

		// For version 1.4.0 records, skip the four bytes of the leading int that __serialize
		// writes before the fields.
		if (oldVersion.equals("1.4.0")) {
			dataInput.skipBytes(4);
		}
		
		// A flag byte of 0 means an int length and that many elements follow; any other value
		// leaves the field null.
		if (dataInput.readByte() == 0) {
			int food$length = dataInput.readInt();
			food = new int[food$length];
			for (int food$index = 0; food$index < food$length; food$index++) {
				food[food$index] = dataInput.readInt();
			}
		} else {
			food = null;
		}

		if (dataInput.readByte() == 0) {
			int imageBackground$length = dataInput.readInt();
			imageBackground = new boolean[imageBackground$length];
			for (int imageBackground$index = 0; imageBackground$index < imageBackground$length; imageBackground$index++) {
				imageBackground[imageBackground$index] = dataInput.readBoolean();
			}
		} else {
			imageBackground = null;
		}

		if (dataInput.readByte() == 0) {
			int imageConcept$length = dataInput.readInt();
			imageConcept = new boolean[imageConcept$length];
			for (int imageConcept$index = 0; imageConcept$index < imageConcept$length; imageConcept$index++) {
				imageConcept[imageConcept$index] = dataInput.readBoolean();
			}
		} else {
			imageConcept = null;
		}
		
		if (dataInput.readByte() == 0) {
			int activeCollection$length = dataInput.readInt();
			activeCollection = new boolean[activeCollection$length];
			for (int activeCollection$index = 0; activeCollection$index < activeCollection$length; activeCollection$index++) {
				activeCollection[activeCollection$index] = dataInput.readBoolean();
			}
		}else {
			activeCollection = null;
		}
		
		if (dataInput.readByte() == 0) {
			int unlockLevels$length = dataInput.readInt();
			unlockLevels = new boolean[unlockLevels$length];
			for (int unlockLevels$index = 0; unlockLevels$index < unlockLevels$length; unlockLevels$index++) {
				unlockLevels[unlockLevels$index] = dataInput.readBoolean();
			}
		} else {
			unlockLevels = null;
		}
		
		// If a read fails midway, fields read before it keep their new values and later ones keep
		// their old ones.
		dataInput.close();

	}

	public byte[] __serialize(boolean migrate) throws IOException {
		FloggyOutputStream dataOutput = new FloggyOutputStream();

		// The leading int records the migrate flag as 1 or 0 and always takes four bytes ahead of
		// the field data.
		if (migrate) {
			dataOutput.writeInt(1);
		} else {
			dataOutput.writeInt(0);
		}
		
		// Null is written as the single byte 1; otherwise byte 0, the length and each element, so
		// food = {5, 7} takes 1 + 4 + 4 + 4 = 13 bytes.
		if (food == null) {
			dataOutput.writeByte(1);
		} else {
			dataOutput.writeByte(0);
			int food$length = food.length;
			dataOutput.writeInt(food$length);
			for (int food$index = 0; food$index < food$length; food$index++) {
				dataOutput.writeInt(food[food$index]);
			}
		}

		// Each boolean is read back as one byte, so the default four-entry array takes 1 + 4 + 4 =
		// 9 bytes.
		if (imageBackground == null) {
			dataOutput.writeByte(1);
		} else {
			dataOutput.writeByte(0);
			int imageBackground$length = imageBackground.length;
			dataOutput.writeInt(imageBackground$length);
			for (int imageBackground$index = 0; imageBackground$index < imageBackground$length; imageBackground$index++) {
				dataOutput.writeBoolean(imageBackground[imageBackground$index]);
			}
		}

		if (imageConcept == null) {
			dataOutput.writeByte(1);
		} else {
			dataOutput.writeByte(0);
			int imageConcept$length = imageConcept.length;
			dataOutput.writeInt(imageConcept$length);
			for (int imageConcept$index = 0; imageConcept$index < imageConcept$length; imageConcept$index++) {
				dataOutput.writeBoolean(imageConcept[imageConcept$index]);
			}
		}
		
		if (activeCollection == null) {
			dataOutput.writeByte(1);
		} else {
			dataOutput.writeByte(0);
			int activeCollection$length = activeCollection.length;
			dataOutput.writeInt(activeCollection$length);
			for (int activeCollection$index = 0; activeCollection$index < activeCollection$length; activeCollection$index++) {
				dataOutput.writeBoolean(activeCollection[activeCollection$index]);
			}
		}

		if (unlockLevels == null) {
			dataOutput.writeByte(1);
		} else {
			dataOutput.writeByte(0);
			int unlockLevels$length = unlockLevels.length;
			dataOutput.writeInt(unlockLevels$length);
			for (int unlockLevels$index = 0; unlockLevels$index < unlockLevels$length; unlockLevels$index++) {
				dataOutput.writeBoolean(unlockLevels[unlockLevels$index]);
			}
		}
		
		dataOutput.flush();

		return dataOutput.toByteArray();
	}

	/**
	 * Has no body, so a delete does no extra work for this class.
	 */
	public void __delete() {
		

	}

	/**
	 * Returns null for every index name.
	 */
	public Object __getIndexValue(String index) {
		
		return null;
	}
}
