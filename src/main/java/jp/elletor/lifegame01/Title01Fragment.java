/*
 * Builds the title screen. It shows a banner ad, opens the DB helper, and gives each button its
 * own action. Comment and rating buttons send the user to web pages. The single-player and third
 * buttons ask MainActivity to switch fragments straight away. The multiplayer button first asks
 * for a player count of 2, 3 or 4. If checkOriginalStory finds a complete custom story, it then
 * asks for normal mode (0) or custom mode (1) before calling setfragment.
 */
package jp.elletor.lifegame01;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Title01Fragment extends Fragment {
	ImageView image00,title01;
	Button start01, start02, start03, comment;
	ImageButton hyoka01;
	private AdView mAdView;
	private int DBversion;
	String DBasset;
	String DBinsert;
	/**
	 * Rewritten by checkOriginalStory on every tap of start02. The player-count listeners read it
	 * later, after the dialog is already showing.
	 */
	Boolean original=false;
	private DBHelper helper;
	/**
	 * Holds whichever dialog was built most recently, so the mode dialog replaces the player-count
	 * dialog in this field.
	 */
	AlertDialog alertDialog;
	/**
	 * Holds the rows from the last story query. It is overwritten on every check.
	 */
	ArrayList<String[]> list=new ArrayList<String[]>();
	String requestText="";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_title01, container, false);
	}

	@Override
	public void onViewCreated(View view,Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mAdView = (AdView) view.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		image00 = (ImageView) view.findViewById(R.id.image00);
		hyoka01 = (ImageButton) view.findViewById(R.id.hyoka01);
		title01 = (ImageView) view.findViewById(R.id.title01);
		start01 =  (Button) view.findViewById(R.id.start01);
		start02 =  (Button) view.findViewById(R.id.start02);
		start03 =  (Button) view.findViewById(R.id.start03);
		comment = (Button) view.findViewById(R.id.comment);

		// db_version must hold a plain integer string, or parseInt throws NumberFormatException
		// while the view is being created.
		DBversion = Integer.parseInt(getString(R.string.db_version));
		DBasset = getString(R.string.db_asset);
		DBinsert = getString(R.string.db_insert);
		// Built from the application context rather than the activity. checkOriginalStory rebuilds
		// it with the same three values if it is still null.
		helper = new DBHelper(getActivity().getApplicationContext(), DBversion, DBasset, DBinsert);
		Log.d("VersionCode", getVersionCode(getActivity())+"");

		comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reset before appending so that repeated taps don't stack the request text.
				requestText="";
				requestText += "バグや依頼、ご意見などアプリに対するコメントを受けつけています。";
				requestText += "コメントがある方は以下の形式で入力をお願いします。\n\n";
				requestText += "アプリ名：人生ゲーム\n";
				requestText += "内容：\n";
				requestText += "[例]〇〇の機能をつけて欲しい\n";
				requestText += "など。";

				// The positive button opens the feedback form in a browser. The neutral button
				// only closes the dialog.
				alertDialog = new AlertDialog.Builder(getActivity())
						.setTitle("お願い")
						.setMessage(requestText)
						.setPositiveButton("理解しました", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								String url = "https://forms.example/feedback";

								//URLをスマートフォンで開く（Intent）
								Uri uri = Uri.parse(url);
								Intent intent = new Intent(Intent.ACTION_VIEW, uri);
								startActivity(intent);
							}
						})
						.setNeutralButton("やめておきます", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						})
						.show();
			}
		});

		// Opens the app's store listing so the user can rate it.
		hyoka01.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = "https://play.google.com/store/apps/details?id=jp.elletor.lifegame01";

				//URLをスマートフォンで開く（Intent）
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
				
		start01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 // getActivity() returns null once the fragment is detached, so the null check
				 // guards a late tap. The cast assumes the host is MainActivity and would throw
				 // ClassCastException otherwise.
				 final MainActivity activity = (MainActivity) getActivity();
				 if(activity != null){
					 activity.setfragment("Start01",1);
				 }
			}
		});
				
		start02.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checked on every tap, not once, so changes to the story table since the last tap
				// are picked up.
				original=checkOriginalStory();
				// Not cancelable, so the user must pick a player count to leave the dialog. The
				// three buttons differ only in the count passed on (2, 3 or 4).
				alertDialog = new AlertDialog.Builder(getActivity())
						.setTitle("みんなで遊ぶ")
						.setCancelable(false)
						.setMessage("遊ぶ人数を選択してください。")
						.setPositiveButton("２人で遊ぶ　", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// A second, non-cancelable dialog appears only when a complete
								// custom story exists. Its third setfragment argument is 0 for
								// normal mode and 1 for custom mode.
								if (original == true) {
									alertDialog = new AlertDialog.Builder(getActivity())
											.setTitle("モード選択")
											.setCancelable(false)
											.setMessage("通常モードか自作モードか選んでください。")
											.setPositiveButton("通常モード", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													final MainActivity activity = (MainActivity) getActivity();
													if (activity != null) {
														activity.setfragment("Start02", 2, 0);
													}
												}
											})
											.setNegativeButton("自作モード", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													final MainActivity activity = (MainActivity) getActivity();
													if (activity != null) {
														activity.setfragment("Start02", 2, 1);
													}}
											})
											.show();
								} else {
									// With no usable custom story, the mode question is skipped
									// and normal mode (0) is used.
									final MainActivity activity = (MainActivity) getActivity();
									if (activity != null) {
										activity.setfragment("Start02", 2, 0);
									}
								}


							}
						})
						.setNegativeButton("３人で遊ぶ　", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Same flow as the two-player branch, with a player count of 3.
								if (original == true) {
									alertDialog = new AlertDialog.Builder(getActivity())
											.setTitle("モード選択")
											.setCancelable(false)
											.setMessage("通常モードか自作モードか選んでください。")
											.setPositiveButton("通常モード", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													final MainActivity activity = (MainActivity) getActivity();
													if (activity != null) {
														activity.setfragment("Start02", 3, 0);
													}
												}
											})
											.setNegativeButton("自作モード", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													final MainActivity activity = (MainActivity) getActivity();
													if (activity != null) {
														activity.setfragment("Start02", 3, 1);
													}}
											})
											.show();
								} else {
									final MainActivity activity = (MainActivity) getActivity();
									if (activity != null) {
										activity.setfragment("Start02", 3, 0);
									}
								}
							}
						})
						.setNeutralButton("４人で遊ぶ　", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Same flow again, with a player count of 4.
								if (original == true) {
									alertDialog = new AlertDialog.Builder(getActivity())
											.setTitle("モード選択")
											.setCancelable(false)
											.setMessage("通常モードか自作モードか選んでください。")
											.setPositiveButton("通常モード", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													final MainActivity activity = (MainActivity) getActivity();
													if (activity != null) {
														activity.setfragment("Start02", 4, 0);
													}
												}
											})
											.setNegativeButton("自作モード", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													final MainActivity activity = (MainActivity) getActivity();
													if (activity != null) {
														activity.setfragment("Start02", 4, 1);
													}
												}
											})
											.show();
								} else {
									final MainActivity activity = (MainActivity) getActivity();
									if (activity != null) {
										activity.setfragment("Start02", 4, 0);
									}
								}
							}
						})
						.show();
			}
		});

		start03.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final MainActivity activity = (MainActivity) getActivity();
				if(activity != null){
					activity.setfragment("Start03",1);
				}
			}
		});

	}


	/**
	 * Returns true only when the story table has a first row and every column from index 90 onward
	 * in that row is non-empty. For example, a first row of 95 columns with an empty string at
	 * index 92 returns false. A row of 90 or fewer columns skips the loop and returns true. An
	 * empty table returns false.
	 */
	private boolean checkOriginalStory() {
		if (helper == null) {
			helper = new DBHelper(getActivity().getApplicationContext(), DBversion, DBasset, DBinsert);
		}
		boolean YNwork=true;
		// executeSQL returns each row as a String array. Only the first row is examined, so any
		// later rows have no effect on the result.
		list = helper.executeSQL("select * from story;");
		if(list.size()>0) {
			for (int i = 90; i < list.get(0).length; i++) {
				// Calls length() on each entry, so this assumes executeSQL gives empty strings
				// rather than nulls for blank columns.
				if (list.get(0)[i].length() == 0) {
					YNwork = false;
					break;
				}
			}
		}else{
			// With no rows there is no custom story, so custom mode is never offered.
			YNwork = false;
		}
		return YNwork;
	}

	/**
	 * Used only for the debug log in onViewCreated. It returns this package's versionCode, or 0 if
	 * the package lookup fails.
	 */
	private int getVersionCode(Context context) {
		PackageManager packageManager = context.getPackageManager();
		int versionCode = 0;
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// The failure is printed and swallowed, so the caller gets the initial value of 0.
			e.printStackTrace();
		}
		return versionCode;
	}
}
