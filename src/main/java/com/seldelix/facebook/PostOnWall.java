package com.seldelix.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Date;

/**
 * Shows a message field with OK and Cancel buttons, prefilled from the intent extra
 * seldelixMessageObjPostOnWall. OK posts right away when the session client's a() is true;
 * otherwise it adds a StatusToastListener and starts login, and that listener begins posting once
 * login succeeds. Posting closes the screen and hands the text, stamped with the local time, to a
 * PostThread, whose result toasts run back through handler.
 */
public class PostOnWall extends Activity {
	private EditText messageInput;
	/**
	 * Created along with the activity, so tasks that PostThread posts to it run on the thread that
	 * created this screen, not on the worker.
	 */
	final Handler handler = new Handler();
	final Runnable successTask,failureTask;
	/**
	 * Static, so the last message set is shared by every instance of this screen.
	 */
	private static String message;

	public PostOnWall() {
		super();
		this.successTask = new PostSuccessTask(this);
		this.failureTask = new PostFailureTask(this);
	}
	FacebookSession session;


	private void setMessage(String message) {
		PostOnWall.message = message;
	}

	/**
	 * Appends the local time to the text in the message field, giving text such as "hi at " plus
	 * the date.
	 */
	final String buildMessage() {
		return messageInput.getText() + " at " + new Date().toLocaleString();
	}

	void startPosting()	{
		// The screen closes before the thread starts; the thread keeps its reference and still
		// reads messageInput through it.
		finish();
		new PostThread(this).start();
	}

	/**
	 * Called from PostThread after a rejected or failed post; exceptions are only printed, so
	 * callers never see a failure here.
	 */
	final void clearCredentials(){
		try {
			Log.i("PostOnWall", "In clear Credentials");
			session.getFacebook().a(getApplicationContext());
			CredentialStore.clear(getApplicationContext());
		
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void postOrLogin() {
		if(session.getFacebook().a()) {
			startPosting();
		} else {
			// A new listener is added on each tap while logged out; after login the first one to
			// run calls startPosting, which finishes the screen, so later ones see isFinishing and
			// skip posting, though each still shows status toasts.
			ListenerRegistry.addStatusListener(new StatusToastListener(this));
			session.login();
		}
	}

	// Boiler plate lifecycle activities
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards every activity result to the client unchanged, whatever its request code.
		session.getFacebook().a(requestCode, resultCode, data);
	}
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.facebook);
		session = new FacebookSession("220776927953736",this, this.getApplicationContext(), new String[] {"publish_stream"});
        String messageObj = this.getIntent().getStringExtra("seldelixMessageObjPostOnWall");
        setMessage(messageObj);
		messageInput = (EditText) findViewById(ViewIds.faceBookMessage);
		messageInput.setText(messageObj);
		Button post_ok = (Button) findViewById(ViewIds.btn_ok);
		Button post_cancel = (Button) findViewById(ViewIds.btn_cancel);
		post_ok.setOnClickListener(new PostClickListener(this));
		post_cancel.setOnClickListener(new CancelClickListener(this));
	}
	protected void onDestroy() {
		super.onDestroy();
	}
	protected void onResume() {
		super.onResume();
	}
}
