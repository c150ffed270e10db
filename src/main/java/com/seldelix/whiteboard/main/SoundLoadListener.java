package com.seldelix.whiteboard.main;

import android.media.SoundPool;

/**
 * Only one sound is loaded, so any load-complete callback marks sounds as ready. The status value
 * is ignored.
 */
class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    final Main mainActivity;

    SoundLoadListener (Main mainAct){
            mainActivity = mainAct;
    }
    
    /**
     * Called whenever the chalk sound has been loaded into the sound pool.
     */
    @Override
    public void onLoadComplete (SoundPool soundPool, int sampleId, int status) {
            // This flag is set even when status reports that the load failed.
            Main.soundLoaded = true;
            
    }
    
}
