/*
 * Holds sixteen int coordinates as eight x/y pairs, two each labelled start, end, gem and door,
 * filled by the full constructor or by setData.
 */
package unnamed;

public class DestinationData {
	
	public int x1,y1,x2,y2,xEnd1,yEnd1,xEnd2,yEnd2,xGem1,yGem1,xGem2,yGem2,xDoor1,yDoor1,xDoor2,yDoor2;
	
	/**
	 * Leaves every coordinate at 0 until setData is called.
	 */
	public DestinationData()
	{
		
	}
	
	public DestinationData(int x1Set,int y1Set,int x2Set,int y2Set,int x1End,int y1End,int x2End,int y2End,
			int x1Gem,int y1Gem,int x2Gem,int y2Gem, int x1Door,int y1Door,int x2Door,int y2Door)
	{
		x1 = x1Set;
		y1 = y1Set;
		x2 = x2Set;
		y2 = y2Set;	
		
		xEnd1 = x1End;
		yEnd1 = y1End;
		xEnd2 = x2End;
		yEnd2 = y2End;	
		
		xGem1 = x1Gem;
		xGem2 = x2Gem;
		yGem1 = y1Gem;
		yGem2 = y2Gem;	
		
		xDoor1 = x1Door;
		yDoor1 = y1Door;
		xDoor2 = x2Door;
		yDoor2 = y2Door;	
	}
	
	/**
	 * Assigns all sixteen fields in place so one instance can be reused; parameters go x then y,
	 * first pair then second, in start, end, gem and door groups.
	 */
	public void setData
	(int x1Set,int y1Set,int x2Set,int y2Set,
		int x1End,int y1End,int x2End,int y2End,
		int xGem1Set,int yGem1Set,int xGem2Set,int yGem2Set,
		int x1Door,int y1Door,int x2Door,int y2Door)
	{
		x1 = x1Set;
		y1 = y1Set;
		x2 = x2Set;
		y2 = y2Set;	
		
		xEnd1 = x1End;
		yEnd1 = y1End;
		xEnd2 = x2End;
		yEnd2 = y2End;	
		
		xGem1 = xGem1Set;
		xGem2 = xGem2Set;
		yGem1 = yGem1Set;
		yGem2 = yGem2Set;	
		
		xDoor1 = x1Door;
		yDoor1 = y1Door;
		xDoor2 = x2Door;
		yDoor2 = y2Door;	
	}

}
