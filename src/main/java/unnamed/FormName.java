/*
 * Shows a form that asks for a nickname and passes it to the TequilaPlanetApplication. The OK
 * command stores a non-empty nickname with setTQPNick and returns through midlet.backToGame. The
 * Back command calls midlet.back without storing anything.
 */
package unnamed;

import com.tqm.tqp.TequilaPlanetApplication;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public class FormName extends Form implements CommandListener{
	private PixelMidlet midlet;
	private StringItem infoItem;
	private TextField nickField;
	private Command okCommand;
	private Command backCommand;
	private TequilaPlanetApplication application;
	
	
	public FormName(String title,PixelMidlet midlet,TequilaPlanetApplication app) {
		super(title);
		this.midlet = midlet;
		this.application = app;
		infoItem = new StringItem("Info","Please set your Nick Name");
		// Nicknames are limited to 20 characters, with no input restriction.
		nickField = new TextField("Nick Name","", 20 ,TextField.INITIAL_CAPS_SENTENCE);
		append(infoItem);
		okCommand  = new Command("Ok", Command.OK, 0);
		backCommand = new Command("Back", Command.EXIT, 0);
		
		append(nickField);
		// The form is its own listener, so both commands arrive in commandAction.
		setCommandListener(this);
		addCommand(okCommand);
		addCommand(backCommand);
	}
	
	
	
	public void commandAction(Command cmd, Displayable disp) {
		// Commands are told apart by their type, OK or EXIT, not by object identity.
		if(cmd.getCommandType() == Command.OK){
			// An empty entry only replaces the info text and keeps the form open.
			if(nickField.getString().length() == 0){
				
				infoItem.setText("Nick Name text Can't Be Empty");
				return;
			}
			application.setTQPNick(nickField.getString());
			
			midlet.backToGame();
		}
		else if(cmd.getCommandType() == Command.EXIT)
		{
			midlet.back();
		}
		
		
	}

}
