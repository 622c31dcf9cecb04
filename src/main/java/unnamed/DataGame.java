/*
 * Stores one level result, made of three strings, three ints and a flag, as a single Floggy
 * record. __serialize writes a four-byte migrate int, then level, bestmove and time through
 * SerializationManager, then rank, gem, totalScore and nextLevel. __deserialize reads them back in
 * that same order, and that order is the only thing that ties the bytes to the fields.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import net.sourceforge.floggy.persistence.Persistable;
import net.sourceforge.floggy.persistence.impl.FloggyOutputStream;
import net.sourceforge.floggy.persistence.impl.PersistableMetadata;
import net.sourceforge.floggy.persistence.impl.PersistableMetadataManager;
import net.sourceforge.floggy.persistence.impl.SerializationManager;
import net.sourceforge.floggy.persistence.impl.__Persistable;

public class DataGame implements Persistable, __Persistable{
	public String level;
	public String bestmove;
	public String time;
	public int rank;
	public int gem;
	public int totalScore;
	public boolean nextLevel;
	
	/**
	 * Starts at -1 until __setId assigns it.
	 */
	private int id = -1;	
	
	public int __getId() {
		
		return id;
	}

	public void __setId(int id) {
		
		this.id = id;
	}

	public String getRecordStoreName() {
		return "DataGame1853304540";
	}

	public void __deserialize(byte[] data, boolean migrate) throws IOException {
		DataInputStream dataInput = new DataInputStream(new ByteArrayInputStream(data));
		PersistableMetadata metadata = PersistableMetadataManager.getRMSBasedMetadata("unnamed.DataGame"); 
		String oldVersion = metadata.getRecordStoreVersion();
		if (oldVersion == null) {
			oldVersion = PersistableMetadataManager.getRMSVersion();
		}

		// Version 1.4.0 records carry the four-byte migrate int before the fields, so it is
		// skipped.
		if (oldVersion.equals("1.4.0")) {
			dataInput.skipBytes(4);
		}
		
		// The strings come first and in this order, matching writeString in __serialize;
		// reordering either side shifts every later read.
		level = SerializationManager.readString(dataInput);
		bestmove = SerializationManager.readString(dataInput);
		time = SerializationManager.readString(dataInput);
		
		rank =  dataInput.readInt();
		gem =  dataInput.readInt();
		totalScore =  dataInput.readInt();
		// nextLevel is the last value; a record that ends early makes a read throw IOException
		// before close.
		nextLevel = dataInput.readBoolean();
		
		dataInput.close();

	}

	public byte[] __serialize(boolean migrate) throws IOException {
		FloggyOutputStream dataOutput = new FloggyOutputStream();

		if (migrate) {
			dataOutput.writeInt(1);
		} else {
			dataOutput.writeInt(0);
		}
		 // Null handling of the strings is left to SerializationManager.
		 SerializationManager.writeString(dataOutput, level);
		 SerializationManager.writeString(dataOutput, bestmove);
		 SerializationManager.writeString(dataOutput, time);
		 
		 dataOutput.writeInt(rank);
		 dataOutput.writeInt(gem);
		 dataOutput.writeInt(totalScore);
		 dataOutput.writeBoolean(nextLevel);
		
	
		dataOutput.flush();

		return dataOutput.toByteArray();
	}

	public void __delete() {

	}

	/**
	 * Returns null for every index name.
	 */
	public Object __getIndexValue(String index) {
	
		return null;
	}
}
