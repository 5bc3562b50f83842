// Stand-in for the material design library's dialog: a title, a message and one accept button
// that runs the listener given to setOnAcceptButtonClickListener(), then closes the dialog.
package com.gc.materialdesign.widgets;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Dialog extends android.app.Dialog implements View.OnClickListener {

	private View.OnClickListener acceptListener;

	public Dialog(Context context, String title, String message) {
		super(context);
		setTitle(title);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView messageView = new TextView(context);
		messageView.setText(message);
		messageView.setPadding(24, 24, 24, 24);
		layout.addView(messageView);
		Button accept = new Button(context);
		accept.setText(android.R.string.ok);
		accept.setOnClickListener(this);
		layout.addView(accept);
		setContentView(layout);
	}

	public void setOnAcceptButtonClickListener(View.OnClickListener listener) {
		acceptListener = listener;
	}

	@Override
	public void onClick(View view) {
		if (acceptListener != null)
			acceptListener.onClick(view);
		dismiss();
	}
}
