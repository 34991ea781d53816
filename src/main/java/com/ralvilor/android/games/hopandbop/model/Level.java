/*
 * Loads a level's screen textures and their collision geometry from assets, then tracks which
 * 512-unit screen the view is on. The constructor reads the numbered PNGs, parses data.txt into
 * left edges, right edges and barriers for each texture, and builds the play order from its Map
 * section. drawLevel must run every frame. It advances the screen counter from bottomY and
 * re-anchors the geometry of reused textures, and the getters serve edges and barriers relative to
 * that counter.
 */
package com.ralvilor.android.games.hopandbop.model;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class Level {
	EnemyGenerator enemyGen;
	ItemGenerator cashGen;
	int levelNum;
	List<Cash> cash= new ArrayList<Cash>();
	List<OneUp> oneups= new ArrayList<OneUp>();
	/**
	 * Index of the current screen in inOrderlevelTextures. Screens are 512 units tall, and ctr is
	 * only ever increased, by drawLevel.
	 */
	int ctr=0;
	private List<SquareTexture> textures = new ArrayList<SquareTexture>();
	/**
	 * Screens in play order. Entries can repeat the same LevelTexture object, so one texture's
	 * edges and barriers are shared by every screen that uses it.
	 */
	private List<LevelTexture> inOrderlevelTextures = new ArrayList<LevelTexture>();
	/**
	 * One entry per "Texture #" section of data.txt, in file order.
	 */
	private List<LevelTexture> levelTextures = new ArrayList<LevelTexture>();
	List<Barrier> emptyB = new ArrayList<Barrier>();
	/**
	 * Static, so every Level instance shares it, and nothing here clears it. drawLevel draws all
	 * of its entries.
	 */
	static public List<CreatedBarrier> createdBarriers=new ArrayList<CreatedBarrier>();

	List<Edge> empty = new ArrayList<Edge>();
	public Level(int levelNum) {
		this.levelNum=levelNum;
		try {
			readInTextures(levelNum);
			readInLevelTexturesFromFile(levelNum);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Appends the last parsed texture after the map order as the final screen. This needs at
		// least one texture section to have been read.
		inOrderlevelTextures.add(levelTextures.get(levelTextures.size()-1));
		// The generators are built last and receive this Level once its screens exist.
		enemyGen= new EnemyGenerator(this);
		cashGen= new ItemGenerator(this);

	}
	public void readInTextures(int levelNum) throws Exception {
		// One fewer than the folder's file count. With 5 files, 1.png to 3.png load as 1024x512
		// and 4.png loads as 1024x2048.
		int numOfFiles=FileIO.getNumOfFilesInFolder("levels/level"+levelNum)-1;
		for(int i=1;i<numOfFiles+1;i++)
		{
			if(i!=numOfFiles){
			textures.add(new SquareTexture(new XY(1024, 512),"levels/level"+levelNum+"/"+i+".png"));
			}
			else
				textures.add(new SquareTexture(new XY(1024, 2048),"levels/level"+levelNum+"/"+i+".png"));
		}

	}
	/**
	 * reads each texture in the file and its edges and barriers
	 */
	public void readInLevelTexturesFromFile(int levelNum) throws Exception {
		//only 10 unique maps
		levelNum=levelNum>10?10:levelNum;
		// Uses the clamped number, while readInTextures loads from the unclamped folder.
		InputStream is=FileIO.readAsset("levels/level"+levelNum+"/data.txt");
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String temp = "";
		// Joins all lines with a marker and splits on it. The final null read is appended as the
		// text "null", which becomes the last element.
		while (temp != null) {
			temp = br.readLine();
			sb.append(temp + "JJJJJJJJ");
		}
		br.close();

		String[] levelFile = (sb.toString()).split("JJJJJJJJ");

		int textNum = 0;
		for (int i = 0; i < levelFile.length; i++) {
			if (levelFile[i].contains("Texture #")) {
				// Sections are paired with textures by order, so the n-th section gets
				// textures[n]. Its base is n*512, which matches its toDrawY.
				LevelTexture lt = new LevelTexture(textures.get(textNum), textNum);
				XY base = new XY(0, lt.toDrawY);
				while (true) {
					i++;
					if (levelFile[i].contains("Left")) {
						// Example: "Left #3 (10, 20) (30, 40)" becomes the tokens 3, 10, 20, 30,
						// 40. Token 0 is ignored and tokens 1 to 4 are parsed.
						String[] splt2 = (levelFile[i].split("#")[1]).replace("(", "")
								.replace(")", "").replace(",", "").split(" ");
						System.out.println("LE="+splt2[1]);
						lt.leftEdges.add(new Edge(Float.parseFloat(splt2[1]), Float
								.parseFloat(splt2[2]), Float.parseFloat(splt2[3]), Float
								.parseFloat(splt2[4]), base));
					} else {
						break;
					}
				}

				// the line that ended the previous section is skipped
				while (true) {
					i++;
					if (levelFile[i].contains("Right")) {
						String[] splt2 = (levelFile[i].split("#")[1]).replace("(", "")
								.replace(")", "").replace(",", "").split(" ");
						lt.rightEdges.add(new Edge(Float.parseFloat(splt2[1]), Float
								.parseFloat(splt2[2]), Float.parseFloat(splt2[3]), Float
								.parseFloat(splt2[4]), base));
					} else {
						break;
					}
				}

				while (true) {
					i++;
					if (levelFile[i].contains("Barrier")) {
						String[] splt3 = (levelFile[i].split("#")[1]).replace("(", "")
								.replace(")", "").replace(",", "").split(" ");
						lt.barriers.add(new Barrier(Float
								.parseFloat(splt3[1]), Float.parseFloat(splt3[2]), Float
								.parseFloat(splt3[3]), Float.parseFloat(splt3[4]),
								base));

					} else {
						// Steps back so the outer loop's i++ lands on this line again and can
						// start the next section from it.
						i--;
						break;
					}

				}

				levelTextures.add(lt);
				textNum++;

			}
		}

		for (int i = 0; i < levelFile.length; i++) {
			if (levelFile[i].contains("Map")) {
				// Together with the i++ below, this skips the line right after "Map", so reading
				// starts two lines after it.
				i++;
				// The last element is the "null" end marker.
				while (i < levelFile.length - 2) {
					i++;
					String[] splt = (levelFile[i].split(" "));
					for(String tm:splt)
					{
						// Map numbers are 1-based. "1 2 2" appends levelTextures 0, 1 and 1, so
						// the second texture fills two screens.
						int tn = Integer.parseInt(tm.replace(" ", "")) - 1;
						inOrderlevelTextures.add(levelTextures.get(tn));
					}

				}
			}
		}

	}


	public void drawLevel(float bottomY) {
		
		// Advances at most one screen per call. With ctr 0 and bottomY 1100, the first call sets
		// ctr to 1 and the next call sets it to 2.
		if(bottomY>(ctr+1)*512)
		{
			ctr++;
		
		}
		int start=0;
		// Draws screens ctr-1 to ctr+1, and draws the previous screen only from ctr 2 onward.
		if(ctr>1)
			start=-1;
		for(int i = start;i<2;i++)
		{
			try {
				if (ctr + i < inOrderlevelTextures.size()) {
					LevelTexture lt = inOrderlevelTextures.get(ctr + i);
					//this will be the first time the texture is drawn
					float temp = (ctr + i) * 512;
					// A texture object can fill several screens, so its geometry moves whenever it
					// is drawn at a new slot. Every edge and barrier endpoint is re-anchored to
					// (0, slot*512), so collisions follow the drawn position.
					if (lt.toDrawY != temp) {
						lt.toDrawY = temp;
						XY xy=new XY(0, temp);
						for (Edge le : lt.leftEdges) {
							le.start.relativeTo=xy;
							le.end.relativeTo=xy;
						}
						for (Edge re : lt.rightEdges) {
							re.start.relativeTo=xy;
							re.end.relativeTo=xy;
						}
						for (Barrier b : lt.barriers) {
							b.sq.left.start.relativeTo=xy;
							b.sq.left.end.relativeTo=xy;
							b.sq.top.start.relativeTo=xy;
							b.sq.top.end.relativeTo=xy;
							b.sq.right.start.relativeTo=xy;
							b.sq.right.end.relativeTo=xy;
							b.sq.bottom.start.relativeTo=xy;
							b.sq.bottom.end.relativeTo=xy;
						}
					}

					lt.texture.draw(0, lt.toDrawY);
				}
			}
			catch(Exception e){}
			
		}
		for(Cash csh:cash)
		{
			// Pickups are drawn only while they are above bottomY.
			if(csh.y>bottomY)
				csh.texture.draw();
		}
		for(OneUp oneUp:oneups)
		{
			if(oneUp.y>bottomY)
				oneUp.texture.draw();
		}
		
		for(CreatedBarrier cb:createdBarriers){
			cb.draw();
		}
	}//End of drawLevel


	/**
	 * checks if any of the next x screens has a barrier
	 */
	public boolean barrierInNextX(int x){
		// Checks offsets 0 to x-1, so an x of 0 or less gives false.
		for(int i=0;i<x;i++)
		{
			if(getBarriers(i).size()!=0)
					return true;
		}
		return false;
	}
	/**
	 * The difference from current screen
	 * @param screenNum
	 */
	public List<Barrier> getBarriers(int screenNum){

		// screenNum is an offset from ctr. An offset before the first screen falls back to the
		// current screen, and one past the last screen gives a shared empty list. In all other
		// cases the screen's own list is returned, not a copy.
		if(ctr+screenNum<0)
		{
			screenNum=0;
		}
		else if(ctr+screenNum>=inOrderlevelTextures.size())
		{
			return emptyB;
		}
		return inOrderlevelTextures.get(ctr+screenNum).barriers;
	}
	public List<Edge> getLeftEdges(int screenNum){
		if(ctr+screenNum<0)
		{
			screenNum=0;
		}
		else if(ctr+screenNum>=inOrderlevelTextures.size())
		{
			return empty;
		}

		return inOrderlevelTextures.get(ctr+screenNum).leftEdges;
	}
	public List<Edge> getRightEdges(int screenNum){
		if(ctr+screenNum<0)
		{
			screenNum=0;
		}
		else if(ctr+screenNum>=inOrderlevelTextures.size())
			return empty;
		return inOrderlevelTextures.get(ctr+screenNum).rightEdges;
	}
	public int currentScreenNum() {
		return ctr;
	}
	/**
	 * Gets the furthest right point of the left edges on the next numOfScreens screens
	 */
	public float furthestRightOnLeftEdge(int numOfScreens) {
		float max=0;
		// Covers offsets 0 to numOfScreens inclusive and starts from 0, so it returns 0 when there
		// are no edges.
		for(int i=0;i<numOfScreens+1;i++)
		{
			for(Edge e:getLeftEdges(i))
			{
				if(e.getHighX()>max)
				{
					max=e.getHighX();
				}
				else if(e.getLowX()>max)
				{
					max=e.getHighX();
				}
			}
		}
		return max;
	}
	/**
	 * Gets the furthest left point of the right edges on the next numOfScreens screens
	 */
	public float furthestLeftOnRightEdge(int numOfScreens) {
		// Returns 2000 when no right edge is found. From ctr 2 onward it also checks the previous
		// screen, as drawLevel does.
		float min=2000;
		int start=0;
		if(ctr>1)
			start=-1;
		for(int i=start;i<numOfScreens+1;i++)
		{
			for(Edge e:getRightEdges(i))
			{
				if(e.getLowX()<min)
				{
					min=e.getLowX();
				}
				else if(e.getHighX()<min)
				{
					min=e.getHighX();
				}
			}
		}
		return min;
	}

	public boolean pastLevelEnd(float bottomY) {

		// Each screen is 512 units tall, so with 6 screens this becomes true once bottomY passes
		// 3072.
		return bottomY>inOrderlevelTextures.size()*512;
	}

	/**
	 * Geometry of one parsed texture. toDrawY starts at index*512, the same base its edges were
	 * built on, so drawLevel re-anchors it only when it is placed in another slot.
	 */
	private class LevelTexture {
		List<Edge> leftEdges = new ArrayList<Edge>();
		List<Edge> rightEdges = new ArrayList<Edge>();
		List<Barrier> barriers = new ArrayList<Barrier>();
		private SquareTexture texture;
		public float toDrawY;
		public LevelTexture(SquareTexture texture, int indx) {
			this.texture=texture;
			toDrawY=indx*512;
		}

	}

}
