/*
 * Turns media-button presses and the app's own notification actions into player commands.
 * Media-button intents are handled on key-down only and dispatched by key code; other intents are
 * matched by action string against custom actions that call the same Controls methods, open the
 * main screen or stop SongService.
 */
package com.lorrovan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.obnetra.lorrovan.activity.MainActivity;

public class NotificationBroadcast  extends BroadcastReceiver {

    public String ComponentName()
    {
        return this.getClass().getName();
    }
    
	@Override
	public void onReceive(Context context, Intent intent) {
		
		 if (intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {
	            KeyEvent event = (KeyEvent)intent.getExtras().get(Intent.EXTRA_KEY_EVENT);

	            // A press sends both a down and an up event; acting only on ACTION_DOWN makes each
	            // press count once.
	            if (event.getAction() != KeyEvent.ACTION_DOWN)
	                return;

	            switch (event.getKeyCode()) {
	 
	                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
	                    Log.d("TAG", "TAG: KEYCODE_MEDIA_PREVIOUS");
	                    Controls.previousControl(context);
	                    break;
	                case KeyEvent.KEYCODE_MEDIA_NEXT:
	                    Log.d("TAG", "TAG: KEYCODE_MEDIA_NEXT");
	                    Controls.nextControl(context);
	                    break;
	                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
	                case KeyEvent.KEYCODE_HEADSETHOOK:
	                	// Play/pause and the headset hook both toggle on the shared SONG_PAUSED
	                	// flag.
	                	if (!PlayerConstants.SONG_PAUSED)
	            		{
	        	    	   Controls.pauseControl(context);
	            		}
	            		else
	            		{
	        	    	   Controls.playControl(context);
	            		}
	            	
	                    break;
	                default:
	                    return;
	            }
	            // Returning here keeps media-button intents out of the action-string checks below.
	            return;
	        }
		
	       if(intent.getAction().equals("com.lorrovan.play")){
	    	   Controls.playControl(context);
	       }
	       else if(intent.getAction().equals("com.lorrovan.img")){
	    	   	Intent in = new Intent(context,MainActivity.class);
	    	   	// A receiver's context is not an activity, so the new activity needs its own task.
	    	   	in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	   	context.startActivity(in);
	       }
	       else if(intent.getAction().equals("com.lorrovan.pause")){
	    	   Controls.pauseControl(context);
	       }
	       else if(intent.getAction().equals("com.lorrovan.next")){
	    	   Controls.nextControl(context);
	       }
	       else if(intent.getAction().equals("com.lorrovan.delete")){
	    	   Intent i = new Intent(context, SongService.class);
	    	   context.stopService(i);
	       }
	       else if(intent.getAction().equals("com.lorrovan.previous")){
	    	   Controls.previousControl(context);
	       }
	    }
	}
