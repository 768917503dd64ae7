/*
 * Posted by PlaybackHandler for its delayed ticks; each run asks that handler to schedule the next
 * tick message.
 */
package unnamed;

class TickRunnable implements Runnable {

	PlaybackHandler pbHandler;
	
	//Constructor
	TickRunnable(PlaybackHandler objPH){
		pbHandler = objPH;
	}
	
	public void run() {
		PlaybackHandler.runTick(pbHandler);
	}
	
}
