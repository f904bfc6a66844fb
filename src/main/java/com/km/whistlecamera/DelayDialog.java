/*
 * Builds and immediately shows a dialog for picking a delay of one to five seconds, which is
 * stored in milliseconds. The constructor does all the work through init, so creating an instance
 * is enough to display it. Each row click saves its delay, updates the radios and dismisses the
 * dialog. The dismiss listener then calls back the DelaySelectListener, and it also does so when
 * the dialog is cancelled without a choice.
 */
package com.km.whistlecamera;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.km.whistlecamera.listener.DelaySelectListener;
import com.km.whistlecamera.utils.PrefManagerCamera;

public class DelayDialog {

	private Context mContext;
	private Dialog mDialog;
	private LinearLayout linearOne, linearTwo, linearThree, linearFour, linearFive;
	private ImageView mRadioOne, mRadioTwo, mRadioThree, mRadioFour, mRadioFive;

	/**
	 * Notified on every dismissal, whether a value was chosen or the dialog was cancelled.
	 * SettingActivity responds by re-reading the stored delay.
	 */
	private DelaySelectListener listener;

	/**
	 * The dialog is shown before the constructor returns, so the caller keeps no reference and has
	 * nothing else to call.
	 */
	public DelayDialog(Context context, DelaySelectListener listener) {
		this.listener = listener;
		mContext = context;
		init();
	}

	private void init() {
		mDialog = new Dialog(mContext);
		// The no-title feature has to be requested before setContentView, because Android rejects
		// the request once content is set.
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mDialog.setTitle("Add Delay");
		mDialog.setContentView(R.layout.activity_delay_dialog);
		mDialog.setCancelable(true);
		// Runs after any dismissal, including the explicit dismiss in each row handler and the
		// back-press cancellation allowed by setCancelable(true).
		mDialog.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				listener.onDelaySelected();
			}
		});
		mRadioOne = (ImageView) mDialog.findViewById(R.id.radioOne);
		mRadioTwo = (ImageView) mDialog.findViewById(R.id.radioTwo);
		mRadioThree = (ImageView) mDialog.findViewById(R.id.radioThree);
		mRadioFour = (ImageView) mDialog.findViewById(R.id.radioFour);
		mRadioFive = (ImageView) mDialog.findViewById(R.id.radioFive);

		linearOne = (LinearLayout) mDialog.findViewById(R.id.linearOne);
		linearTwo = (LinearLayout) mDialog.findViewById(R.id.linearTwo);
		linearThree = (LinearLayout) mDialog.findViewById(R.id.linearThree);
		linearFour = (LinearLayout) mDialog.findViewById(R.id.linearFour);
		linearFive = (LinearLayout) mDialog.findViewById(R.id.linearFive);
		// Each of the five row handlers stores n * 1000 ms for row n, marks only its own radio and
		// dismisses, which triggers the listener. For example, row three stores 3000.
		linearOne.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				PrefManagerCamera.setCounterDelay(mContext, 1000);
				mRadioOne.setImageResource(R.drawable.ic_radio_selected);
				mRadioTwo.setImageResource(R.drawable.ic_radio_normal);
				mRadioThree.setImageResource(R.drawable.ic_radio_normal);
				mRadioFour.setImageResource(R.drawable.ic_radio_normal);
				mRadioFive.setImageResource(R.drawable.ic_radio_normal);

				mDialog.dismiss();
			}
		});
		linearTwo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				PrefManagerCamera.setCounterDelay(mContext, 2 * 1000);
				mRadioOne.setImageResource(R.drawable.ic_radio_normal);
				mRadioTwo.setImageResource(R.drawable.ic_radio_selected);
				mRadioThree.setImageResource(R.drawable.ic_radio_normal);
				mRadioFour.setImageResource(R.drawable.ic_radio_normal);
				mRadioFive.setImageResource(R.drawable.ic_radio_normal);

				mDialog.dismiss();
			}
		});
		linearThree.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				PrefManagerCamera.setCounterDelay(mContext, 3 * 1000);
				mRadioOne.setImageResource(R.drawable.ic_radio_normal);
				mRadioTwo.setImageResource(R.drawable.ic_radio_normal);
				mRadioThree.setImageResource(R.drawable.ic_radio_selected);
				mRadioFour.setImageResource(R.drawable.ic_radio_normal);
				mRadioFive.setImageResource(R.drawable.ic_radio_normal);

				mDialog.dismiss();
			}
		});
		linearFour.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				PrefManagerCamera.setCounterDelay(mContext, 4 * 1000);
				mRadioOne.setImageResource(R.drawable.ic_radio_normal);
				mRadioTwo.setImageResource(R.drawable.ic_radio_normal);
				mRadioThree.setImageResource(R.drawable.ic_radio_normal);
				mRadioFour.setImageResource(R.drawable.ic_radio_selected);
				mRadioFive.setImageResource(R.drawable.ic_radio_normal);
				mDialog.dismiss();
			}
		});
		linearFive.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				PrefManagerCamera.setCounterDelay(mContext, 5 * 1000);
				mRadioOne.setImageResource(R.drawable.ic_radio_normal);
				mRadioTwo.setImageResource(R.drawable.ic_radio_normal);
				mRadioThree.setImageResource(R.drawable.ic_radio_normal);
				mRadioFour.setImageResource(R.drawable.ic_radio_normal);
				mRadioFive.setImageResource(R.drawable.ic_radio_selected);
				mDialog.dismiss();
			}
		});
		// Defaults are applied after the views are bound and before show, so the stored choice is
		// already marked when the dialog first appears.
		setDefaultValues();
		mDialog.show();
	}

	/**
	 * Compares the stored delay against the five millisecond values, re-reading the preference in
	 * each branch. A stored value that matches none of them leaves every radio in its layout
	 * state.
	 */
	private void setDefaultValues() {
		if (PrefManagerCamera.getCounterDelay(mContext, mContext.getString(R.string.counter_pref)) == 1000) {
			mRadioOne.setImageResource(R.drawable.ic_radio_selected);
		} else if (PrefManagerCamera.getCounterDelay(mContext, mContext.getString(R.string.counter_pref)) == 2 * 1000) {
			mRadioTwo.setImageResource(R.drawable.ic_radio_selected);
		} else if (PrefManagerCamera.getCounterDelay(mContext, mContext.getString(R.string.counter_pref)) == 3 * 1000) {
			mRadioThree.setImageResource(R.drawable.ic_radio_selected);
		} else if (PrefManagerCamera.getCounterDelay(mContext, mContext.getString(R.string.counter_pref)) == 4 * 1000) {
			mRadioFour.setImageResource(R.drawable.ic_radio_selected);
		} else if (PrefManagerCamera.getCounterDelay(mContext, mContext.getString(R.string.counter_pref)) == 5 * 1000) {
			mRadioFive.setImageResource(R.drawable.ic_radio_selected);
		}

	}
}
