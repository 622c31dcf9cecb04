/*
 * Draws a list of five language names and lets keys move a highlight through it. keyReleased
 * changes selected and, on an action key, passes the index to gameCore.setUpLanguage. render reads
 * selected to place the highlight bar.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class LanguageDialog {
	
	private GameCore gameCore;
	
	private String[] languages = {"Bahasa","English","Deutsch","Español","Portuguese"};
	/**
	 * Index into languages, kept within 0..4 by keyReleased.
	 */
	private int selected = 0;
	
	public LanguageDialog(GameCore gCore)
	{
		gameCore = gCore; 
	}
	
	public void pointerPressed(int x, int y)
	{
		
		if(y > GameCore.WIDTH / 2 - 100  && y < (GameCore.HEIGHT/2 -110 + 220)){
			// The computed value is only printed; touching does not change the selection.
			int yPro = (y/(GameCore.WIDTH/2 - 100))+30;
			System.out.println(" tile y "+ yPro);
			
		}
		
	}
	
	public void pointerReleased(int x, int y)
	{
		
	}
	
	public void keyPressed(int key)
	{
		
	}
	
	public void keyReleased(int key)
	{
		switch(key)
		{
		//KEY UP
			case Canvas.UP:
			case Canvas.KEY_NUM2:
			case 116:
			case -1:
				// The selection stops at either end instead of wrapping.
				if (selected > 0)selected--;
			break;
		//KEY DOWN
			case Canvas.DOWN:
			case Canvas.KEY_NUM8:
			case 98:
			case -2:
				if(selected < languages.length - 1)selected++;
			break;
		//KEY ACTION
			case -8:
			case Canvas.KEY_NUM5:
			case 103:
			case -5:
				// The index sent matches the position in languages, from 0 for Bahasa to 4 for
				// Portuguese.
				gameCore.setUpLanguage(selected);
			
			break;
		}
	}
	
	public void render(Graphics g,BitmapFont font)
	{
		g.setColor(0xFF8A2C);
		g.fillRect(GameCore.WIDTH / 2 - 100, GameCore.HEIGHT/2 -110, 200, 220);
		g.setColor(0xffffff);
		// The bar and the labels share a 30-pixel step from HEIGHT/2 - 70, so with selected = 2
		// the bar starts at HEIGHT/2 - 10, behind the third name.
		g.fillRect(GameCore.WIDTH / 2 - 100, (GameCore.HEIGHT/2 -70) + (selected*30), 200, 20);
		
		g.setColor(0x000000);
		font.drawString(g, "Choose Language", GameCore.WIDTH / 2 - 50, GameCore.HEIGHT/2 - 100,Graphics.TOP | Graphics.LEFT);
		
		for(int i =0 ; i < languages.length;i++)
		{
			font.drawString(g, languages[i], (GameCore.WIDTH / 2 - 30), (GameCore.HEIGHT/2 - 70) + (i*30), Graphics.TOP | Graphics.LEFT);
		}
	}

}
