/*
 * Runs a one-to-one chat screen on the NIM SDK. onCreateView reads the peer account, name and
 * avatar from the arguments and binds the views. It then pulls recent history and registers an
 * observer that appends this peer's incoming messages to the shared messages list. Text, recorded
 * voice, camera and album images are each sent by building an IMMessage, appending it to that list
 * and calling the message service; the callback clears or flags the progress shown through the
 * adapter. MessageAdapter and its ViewHolder draw each message on the peer's side or the user's
 * side, with minute-based time labels rebuilt on every data change. onResume and onPause set and
 * clear this peer as the chatting account, and onDestroyView unregisters the observer.
 */
package io.talvilia.client.module.session.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import io.talvilia.client.R;
import io.talvilia.client.base.AudioPlayer;
import io.talvilia.client.base.Container;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.base.ImageOptions;
import io.talvilia.client.base.ModuleProxy;
import io.talvilia.client.bean.CircleTransform;
import io.talvilia.client.helper.ActionsPanel;
import io.talvilia.client.helper.MessageHelper;
import io.talvilia.client.helper.PermissionHelper;
import io.talvilia.client.model.MessageCustomModel;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.module.main.activity.SetPasswordActivity;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.storage.StorageUtil;
import io.talvilia.client.util.DateHelper;
import io.talvilia.client.util.DateUtils;
import io.talvilia.client.util.DensityUtil;
import io.talvilia.client.util.FileUtils;
import io.talvilia.client.util.LogUtil;
import io.talvilia.client.util.TextHighlighter;
import io.talvilia.client.util.attachment.CustomAttachParser;
import io.talvilia.client.util.attachment.ShareAttachment;
import io.talvilia.client.yunxin.action.AlbumAction;
import io.talvilia.client.yunxin.action.BaseAction;
import io.talvilia.client.yunxin.action.CameraAction;
import io.talvilia.client.yunxin.action.MoreAction;
import io.talvilia.client.yunxin.expression.EmotionData;
import io.talvilia.client.yunxin.expression.EmotionGridAdapter;
import io.talvilia.client.yunxin.expression.EmotionPagerAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 视图控制器：消息界面
 * <p/>
 */
public class SessionFragment22 extends CustomerBaseFragment implements OnItemClickListener, IAudioRecordCallback, ModuleProxy {

	/**
	 * Shared by every send path, the history callback and the incoming observer; its
	 * notifyDataSetChanged also rebuilds the time marks before rows are rebound.
	 */
	MessageAdapter adapter;
	/**
	 * Messages in display order, oldest first. historyCallback replaces the whole list, the send
	 * methods and IncomingMessageObserver append to it, and the adapter reads it by index.
	 */
	List<IMMessage> messages;
	@BindView(R.id.send)
	TextView send;

	@BindView(R.id.toolbar)
	RelativeLayout toolbar;
	@BindView(R.id.session_message)
	ListView session_message;

	private List<GridView> emotionGrids = new ArrayList<>();
	private EmotionPagerAdapter emotionPagerAdapter;// 表情gridView的adapter

	MessageHelper messageHelper;

	/**
	 * Inflated by the first toggleActionsPanel call and null until then, so every reader checks
	 * for null first.
	 */
	public View actionsLayout;

	/**
	 * Set true just before each send and back to false by the adapter when the send callback
	 * arrives; while true, the last row shows its progress bar.
	 */
	public boolean isSending = false;
	/**
	 * Path of the most recently sent image, used to draw an outgoing image row whose attachment
	 * has no URL yet.
	 */
	public String imagePath;

	public UserModelInIf userModel;

	int playingPosition = -1;
	boolean audioPlaying = false;

	/**
	 * Peer account from the "userName" argument. It is the send target, the session filter for
	 * incoming messages and the test that puts a row on the peer's side.
	 */
	String account;

	/**
	 * The input state is reset first so that only the panel belonging to the clicked control can
	 * stay open. The audio icon then switches between voice mode (speak button shown, text box
	 * hidden) and text mode, judged by whether the speak button is currently visible.
	 */
	@OnClick({R.id.plus, R.id.icon_audio})
	public void OnClick(View view) {
		resetInputState(view.getId());

		switch (view.getId()) {
			case R.id.plus:
				toggleActionsPanel();
				break;
			case R.id.icon_audio:
				if (btn_speak.getVisibility() == View.VISIBLE) {
					icon_audio.setBackgroundResource(R.drawable.nim_message_button_bottom_audio_selector);
					content.setVisibility(View.VISIBLE);
					btn_speak.setVisibility(View.GONE);
				} else {
					icon_audio.setBackgroundResource(R.drawable.btn_insert_keyboard);
					content.setVisibility(View.GONE);
					btn_speak.setVisibility(View.VISIBLE);
				}
				break;

			default:
				break;
		}
	}

	/**
	 * Returns the input bar to its default for every control except the one clicked: any click
	 * other than the audio icon leaves voice mode, and any click other than plus hides the actions
	 * panel. For example, a plus click in voice mode restores the text box and then toggles the
	 * panel.
	 */
	private void resetInputState(int id) {


		if (R.id.icon_audio != id) {
			if (btn_speak.getVisibility() == View.VISIBLE) {
				icon_audio.setBackgroundResource(R.drawable.nim_message_button_bottom_audio_selector);
				content.setVisibility(View.VISIBLE);
				btn_speak.setVisibility(View.GONE);
			}
		}

		if (R.id.plus != id) {
			if (actionsLayout != null && actionsLayout.getVisibility() == View.VISIBLE) {
				actionsLayout.setVisibility(View.GONE);
			}
		}


	}

	/**
	 * After the base back handling, raises the shared exit flag that onResume reads to decide
	 * whether to swallow the back key.
	 */
	@Override
	public void onBackClick(View view) {
		super.onBackClick(view);
		if (!SetPasswordActivity.exitRequested) {
			SetPasswordActivity.exitRequested = true;
		}
	}


	@BindView(R.id.content)
	EditText content;

	@BindView(R.id.btn_speak)
	Button btn_speak;


	@BindView(R.id.icon_audio)
	ImageView icon_audio;

	@BindView(R.id.emoji)
	ImageView emoji;

	@BindView(R.id.plus)
	ImageView plus;

	@BindView(R.id.messageActivityBottomLayout)
	LinearLayout messageActivityBottomLayout;

	/**
	 * Sets the title from the resolved peer name and the backgrounds of the three input-bar icons;
	 * View.setBackground needs API 16, hence the target annotation.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void setupToolbar() {

		setTitle(toolbar, name);

		icon_audio.setBackground(getResources().getDrawable(R.drawable.nim_message_button_bottom_audio_selector));

		emoji.setBackground(getResources().getDrawable(R.drawable.btn_insert_emotion));

		plus.setBackground(getResources().getDrawable(R.drawable.nim_message_button_bottom_add_selector));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Tells the message service which one-to-one conversation is open; onPause resets this to
		// none.
		NIMClient.getService(MsgService.class).setChattingAccount(account, SessionTypeEnum.P2P);
		// Unless exit was requested, the root view takes focus and consumes the back key-down, so
		// back does not leave the screen through this view.
		if (!SetPasswordActivity.exitRequested) {
			getView().setFocusableInTouchMode(true);
			getView().requestFocus();
			getView().setOnKeyListener(new OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {

					if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
						return true;    //已处理
					}

					return false;
				}
			});
		}
	}

	/**
	 * ActionsPanel.init runs once per inflated panel; toggleActionsPanel clears the flag when it
	 * inflates the layout.
	 */
	private void initActionsPanel() {
		if (!actionsInitialized) {
			ActionsPanel.init(rootView, actions);
			actionsInitialized = true;
		}
	}


	/**
	 * Splits the emotion keys into pages of 20, each a 7-column grid sized from the screen width.
	 * Eight paddings fit across: the two grid edges plus six gaps between seven columns. With a
	 * 1080 px screen and 8 dp = 24 px, itemWidth = (1080 - 24*8) / 7 = 126 and the grid height =
	 * 126*3 + 24*4 = 474, that is three rows of cells plus four gaps.
	 */
	private void buildEmotionPager() {

		int width = DensityUtil.getScreenWidth(getActivity());
		int innerPadding = DensityUtil.dpToPx(getActivity(), 8.0F);

		int itemWidth = (width - innerPadding * 8) / 7;
		int gridViewHeight = itemWidth * 3 + innerPadding * 4;
		List<String> emotionsList = new ArrayList<>();

		List<GridView> pagers = new ArrayList<>();

		for (String emotionKey : EmotionData.emotionMap.keySet()) {

			emotionsList.add(emotionKey);

			// Each full page of 20 keys becomes a grid and the buffer restarts; 45 keys give pages
			// of 20 and 20, and the final 5 are added after the loop.
			if (emotionsList.size() == 20) {
				GridView gridView = createEmotionGrid(emotionsList, width, innerPadding, itemWidth, gridViewHeight);
				pagers.add(gridView);
				emotionsList = new ArrayList<>();
			}
		}

		// 最后不足20个的增加一个切贴图
		if (emotionsList.size() > 0) {
			GridView gridView = createEmotionGrid(emotionsList, width, innerPadding, itemWidth, gridViewHeight);
			pagers.add(gridView);
		}

		emotionPagerAdapter = new EmotionPagerAdapter(pagers);
	}

	/**
	 * Each grid uses this fragment as its item listener, so onItemClick handles both emotion
	 * insertion and the delete cell.
	 */
	private GridView createEmotionGrid(List<String> emotionsList, int width, int padding, int itemWidth, int gridViewHeight) {
		GridView gridView = new GridView(getActivity());
		gridView.setBackgroundResource(R.color.white);
		gridView.setSelector(R.color.transparent);
		gridView.setNumColumns(7);
		gridView.setPadding(padding, padding, padding, padding);
		gridView.setHorizontalSpacing(padding);
		gridView.setVerticalSpacing(padding);
		gridView.setLayoutParams(new ViewGroup.LayoutParams(width, gridViewHeight));
		EmotionGridAdapter emotionAdapter = new EmotionGridAdapter(getActivity(), emotionsList, itemWidth);
		gridView.setAdapter(emotionAdapter);
		gridView.setOnItemClickListener(this);
		return gridView;
	}


	/**
	 * Root of the inflated layout; toggleActionsPanel finds the inflated actions layout through
	 * it, and ActionsPanel.init receives it.
	 */
	protected View rootView;
	private String name;
	private String userIcon;

	/**
	 * Order matters here. ButterKnife.bind must run before any bound view is touched, and messages
	 * must exist before the adapter is attached. The loading indicator is shown before the history
	 * pull, and historyCallback dismisses it on success, failure and exception alike.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.session_fragment, null);
		ButterKnife.bind(this, view);
		// Requires arguments; the keys read are "userName", "userIcon" and "name".
		account = getArguments().getString("userName");
		userIcon = getArguments().getString("userIcon");
		name = getArguments().getString("name");

		// Without a "name" argument, the name comes from UserService.getUserInfo for the account;
		// if that returns null, the name stays empty.
		if (TextUtils.isEmpty(name)) {
			NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
			if (userInfo != null) {
				name = userInfo.getName();
			}
		}
		rootView = view;

		messages = new ArrayList<>();
		showLoading();
		this.userModel = UserSession.getUserModel();


		adapter = new MessageAdapter();

		// One Container serves all actions, and each action also gets its index in list order
		// (album 0, camera 1, more 2).
		Container actionContainer = new Container(getActivity(), account, SessionTypeEnum.ChatRoom, this);
		messageHelper = MessageHelper.getInstance(getActivity());
		session_message.setAdapter(adapter);
		for (int i = 0; i < actions.size(); i++) {
			actions.get(i).setIndex(i);
			actions.get(i).setContainer(actionContainer);
		}
		// Custom-type messages need this parser so that bindByType can cast their attachments to
		// ShareAttachment.
		NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
		loadMessages();


		setupVoiceButton();
		buildEmotionPager();
		setupToolbar();
		setListeners();
		return view;
	}


	@BindView(R.id.timerTipContainer)
	LinearLayout timerTipContainer;

	@BindView(R.id.timerTip)
	TextView timerTip;

	@BindView(R.id.audioAnimLayout)
	View audioAnimLayout;

	@BindView(R.id.time)
	Chronometer time;

	/**
	 * recordStarted holds the result of the last startRecord call; recordCancelled tracks whether
	 * the finger is currently in the cancel area.
	 */
	private boolean recordStarted = false;
	private boolean recordCancelled = false;
	private boolean actionsInitialized = false;
	/**
	 * Filled by a field initializer, so createActions runs during construction, before
	 * onCreateView sets each action's index and container.
	 */
	private List<BaseAction> actions = createActions();

	/**
	 * True between the speak button's down and up/cancel events; startRecording switches the
	 * button to its recording look only while it is set.
	 */
	boolean touched = false;

	protected AudioRecorder audioRecorder;

	/**
	 * shownTimes holds each formatted minute already seen, and timeMessageIds holds the UUID of
	 * the first message in that minute; refreshTimeMarks rebuilds both and bindMessage reads them.
	 */
	private Set<String> shownTimes = new HashSet<>();
	private Set<String> timeMessageIds = new HashSet<>();

	/**
	 * A touch counts as outside when its raw x is left or right of the button, or its raw y is
	 * more than 40 px above the button's top; positions below the button never count. For a button
	 * whose top is at screen y 1800, raw y 1750 is outside (less than 1760) and 1770 is inside.
	 */
	private static boolean isOutsideView(View view, MotionEvent event) {
		final int location[] = new int[2];
		view.getLocationOnScreen(location);

		if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
				|| event.getRawY() < location[1] - 40) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Pressing starts recording, moving updates the cancel tip, and releasing outside the button
	 * discards the take. Returning false leaves the event to the button's own handling as well.
	 */
	private void setupVoiceButton() {
		btn_speak.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						touched = true;
						initRecorder();
						startRecording();
						break;
					case MotionEvent.ACTION_MOVE:
						updateCancelState(isOutsideView(view, event));
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						touched = false;
						// releasing outside the button discards the recording
						stopRecording(isOutsideView(view, event));
						break;
				}
				return false;
			}
		});
	}

	/**
	 * Ignored until recording has started, and the tip is redrawn only when the in-area state
	 * changes, not on every move event.
	 */
	final void updateCancelState(boolean isInCancelArea) {
		if (!recordStarted) {
			return;
		}
		if (recordCancelled != isInCancelArea) {
			recordCancelled = isInCancelArea;
			setCancelTip(isInCancelArea);
		}
	}

	final void initRecorder() {

		// The permission request runs only on API levels above 21.
		if (Build.VERSION.SDK_INT > 21) {
			PermissionHelper.request(getActivity());
		}
		// The recorder is created on the first press and reused for later takes.
		if (audioRecorder == null) {
			audioRecorder = new AudioRecorder(getActivity(), RecordType.AAC, 120, this);
		}
	}


	/**
	 * Keeps the screen on while recording; stopRecording clears the same flag. If startRecord
	 * fails, only a toast is shown, and recordStarted stays false so updateCancelState ignores
	 * moves.
	 */
	final void startRecording() {
		getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		recordStarted = audioRecorder.startRecord();
		recordCancelled = false;
		if (!recordStarted) {
			Toast.makeText(getActivity(), R.string.recording_init_failed, Toast.LENGTH_SHORT).show();
		} else {
			if (touched) {
				btn_speak.setText(R.string.record_audio_end);
				btn_speak.setBackgroundResource(R.drawable.nim_message_input_edittext_box_pressed);
				setCancelTip(false);
				showRecordingAnim();
			}
		}
	}

	/**
	 * The cancel text and red background show while releasing would discard the take; background
	 * resource 0 removes the background.
	 */
	private void setCancelTip(boolean showCancelTip) {
		if (showCancelTip) {
			timerTip.setText(R.string.recording_cancel_tip);
			timerTipContainer.setBackgroundResource(R.drawable.nim_cancel_record_red_bg);
		} else {
			timerTip.setText(R.string.recording_cancel);
			timerTipContainer.setBackgroundResource(0);
		}
	}

	/**
	 * setFlags with value 0 and the keep-on mask clears only that flag. completeRecord receives
	 * the cancel choice, and a kept take reaches onRecordSuccess, which sends it. The button and
	 * timer are reset either way.
	 */
	private void stopRecording(boolean cancel) {
		getActivity().getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		audioRecorder.completeRecord(cancel);
		btn_speak.setText(R.string.record_audio);
		btn_speak.setBackgroundResource(R.drawable.nim_message_input_edittext_box);
		hideRecordingAnim();
	}

	/**
	 * The chronometer counts from now, so it shows the length of the current take.
	 */
	private void showRecordingAnim() {
		audioAnimLayout.setVisibility(View.VISIBLE);
		time.setBase(SystemClock.elapsedRealtime());
		time.start();
	}

	/**
	 * Rebasing after stopping leaves the chronometer at zero for the next take.
	 */
	private void hideRecordingAnim() {
		audioAnimLayout.setVisibility(View.GONE);
		time.stop();
		time.setBase(SystemClock.elapsedRealtime());
	}


	private int getImageDefaultRes() {
		return R.drawable.nim_image_default;
	}

	private int getImageFailedRes() {
		return R.drawable.nim_image_download_failed;
	}

	/**
	 * holder always points to the holder bound by the latest getView call, and hideSendProgress,
	 * onSendFailed and stopAllAnimations act on it. While autoScroll is set, each bind posts a
	 * jump to the last row; binding the last row clears it, and the send methods set it again.
	 */
	class MessageAdapter extends BaseAdapter {

		ImageView myUnreadIndicator;
		ViewHolder holder;
		public boolean autoScroll = true;

		@Override
		public int getCount() {
			return messages.size();
		}

		@Override
		public Object getItem(int i) {
			return messages.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		/**
		 * Rows are recycled: a new view gets a ViewHolder stored as its tag, and a reused view
		 * returns its tag. message and position are set before bindMessage reads them.
		 */
		@Override
		public View getView(final int i, View convertView, ViewGroup viewGroup) {
			View view = convertView;
			if (view == null) {
				LayoutInflater inflater = getLayoutInflater(null);
				view = inflater.inflate(R.layout.session_message_item, viewGroup, false);

				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			holder.message = messages.get(i);
			holder.position = i;

			// A ParseException from the time label stops only this row's binding and is logged.
			try {
				holder.bindMessage();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// The scroll is posted so that it runs after the current layout pass.
			if (autoScroll) {
				session_message.post(new Runnable() {
					@Override
					public void run() {
						session_message.setSelection(adapter.getCount() - 1);
					}
				});

			}
			// Binding the last row ends auto-scrolling and stores that row's own unread indicator,
			// which onSendFailed turns on to flag a failed send.
			if (i == SessionFragment22.this.adapter.getCount() - 1) {
				autoScroll = false;
				myUnreadIndicator = (ImageView) view.findViewById(R.id.message_item_audio_unread_indicator_my);
				holder.unreadIndicator_my = myUnreadIndicator;
			}
			return view;
		}

		/**
		 * Marks the send finished and hides the progress bar of the most recently bound row.
		 */
		public void hideSendProgress() {
			if (holder != null) {
				isSending = false;
				holder.progressBar.setVisibility(View.GONE);
			}
		}

		public void onSendFailed() {
			if (holder != null) {
				isSending = false;
				holder.progressBar.setVisibility(View.GONE);
				myUnreadIndicator.setVisibility(View.VISIBLE);
			}
		}

		/**
		 * Stops both sides' voice animations, on the most recently bound row only.
		 */
		public void stopAllAnimations() {
			if (holder != null) {
				holder.stopAnimation("my");
				holder.stopAnimation("he");
			}
		}

		/**
		 * Walks the messages in order; a message whose formatted minute has not been seen yet gets
		 * its UUID recorded. For messages at 10:01:05, 10:01:40 and 10:02:10, the first and third
		 * get a time label. A ParseException ends the walk, so only the messages before it get
		 * marks.
		 */
		public void refreshTimeMarks() {
			SessionFragment22.this.shownTimes.clear();
			SessionFragment22.this.timeMessageIds.clear();
			try {
				for (IMMessage item : messages) {
					String timeStr = DateHelper.formatDateMinute(item.getTime());
					if (!SessionFragment22.this.shownTimes.contains(timeStr)) {
						SessionFragment22.this.shownTimes.add(timeStr);
						SessionFragment22.this.timeMessageIds.add(item.getUuid());
					}
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}

		}

		/**
		 * super runs first, and the list rebinds rows on its later layout pass, after
		 * refreshTimeMarks has finished, so bindMessage sees the new marks.
		 */
		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
			refreshTimeMarks();
		}
	}

	/**
	 * Holds both sides of a row: unsuffixed views show the peer's messages and "_my" views show
	 * the user's. bindByType shows one side and hides the other.
	 */
	class ViewHolder implements OnClickListener {

		@BindView(R.id.relative_1)
		public RelativeLayout relative_1;

		@BindView(R.id.user_icon)
		public ImageView user_icon;

		@BindView(R.id.user_icon_my)
		public ImageView user_icon_my;

		@BindView(R.id.user_content)
		public TextView user_content;

		@BindView(R.id.user_content_my)
		public TextView user_content_my;

		@BindView(R.id.progressBar)
		public ProgressBar progressBar;

		@BindView(R.id.message_item_audio_unread_indicator)
		public ImageView unreadIndicator;

		@BindView(R.id.message_item_audio_unread_indicator_my)
		public ImageView unreadIndicator_my;

		@BindView(R.id.animationView)
		public ImageView animationView;

		@BindView(R.id.animationView_my)
		public ImageView animationView_my;

		@BindView(R.id.user_item_audio_duration)
		public TextView user_item_audio_duration;

		@BindView(R.id.user_item_audio_duration_my)
		public TextView user_item_audio_duration_my;
		@BindView(R.id.message_item_audio_container)
		public RelativeLayout containerView;
		@BindView(R.id.message_item_audio_container_my)
		public RelativeLayout containerView_my;
		@BindView(R.id.user_img)
		public ImageView user_img;
		@BindView(R.id.user_img_my)
		public ImageView user_img_my;

		@BindView(R.id.text_he)
		public RelativeLayout text_he;
		@BindView(R.id.text_my)
		public RelativeLayout text_my;

		@BindView(R.id.text_time)
		public TextView text_time;

		@BindView(R.id.remind)
		public RelativeLayout remind;
		@BindView(R.id.remind_my)
		public RelativeLayout remind_my;
		@BindView(R.id.remindIntroduce)
		public TextView remindIntroduce;
		@BindView(R.id.remindTitle)
		public TextView remindTitle;
		@BindView(R.id.remindState)
		public TextView remindState;
		@BindView(R.id.remindContent)
		public TextView remindContent;
		@BindView(R.id.remindClassification)
		public TextView remindClassification;
		@BindView(R.id.remindClass)
		public LinearLayout remindClass;



		@BindView(R.id.remindIntroduce_my)
		public TextView remindIntroduce_my;
		@BindView(R.id.remindTitle_my)
		public TextView remindTitle_my;
		@BindView(R.id.remindState_my)
		public TextView remindState_my;
		@BindView(R.id.remindContent_my)
		public TextView remindContent_my;
		@BindView(R.id.remindClassification_my)
		public TextView remindClassification_my;
		@BindView(R.id.remindClass_my)
		public LinearLayout remindClass_my;



		/**
		 * Set by getView before each bind and replaced when the row is recycled.
		 */
		public IMMessage message;
		int position;

		/**
		 * Animates the sender's side: messages from the peer use the "he" views, and messages from
		 * the user's own account use the "my" views. Stopping on a peer message also hides its
		 * unread dot.
		 */
		AudioPlayer.PlaybackListener audioListener = new AudioPlayer.PlaybackListener() {

			@Override
			public void onPlayStart() {

				if (message != null && message.getFromAccount().toString().equals(account)) {
					startAnimation("he");
				} else if (message != null && message.getFromAccount().toString().equals(userModel.user.yunxin.accid))
					startAnimation("my");
			}

			@Override
			public void onPlayStop() {
				if (message != null && message.getFromAccount().toString().equals(account)) {
					stopAnimation("he");
					unreadIndicator.setVisibility(View.GONE);
				} else if (message != null && message.getFromAccount().toString().equals(userModel.user.yunxin.accid))
					stopAnimation("my");
			}

			@Override
			public void onPlayError(int code) {

			}
		};

		AudioPlayer.PlaybackListener progressListener = new AudioPlayer.PlaybackListener() {

			@Override
			public void onPlayStart() {

			}

			@Override
			public void onPlayStop() {

			}

			@Override
			public void onPlayError(int code) {

			}
		};

		/**
		 * Last id taken from a custom message URL by handleCustomUrl.
		 */
		String resourceId;

		public ViewHolder(View view) {
			view.setOnClickListener(this);
			ButterKnife.bind(this, view);
		}

		/**
		 * A time label appears only on rows whose UUID refreshTimeMarks recorded. It uses the full
		 * minute format for other days and only the time of day for today. The message type's
		 * string form then picks the layout: text 0, audio 1, image 2, custom 3; any other type
		 * calls no binding.
		 */
		public void bindMessage() throws ParseException {
			if (SessionFragment22.this.timeMessageIds.contains(message.getUuid())) {
				text_time.setVisibility(View.VISIBLE);
				String timeText = !(DateHelper.isSameDayAsToday(DateHelper
						.formatDateMinute(message.getTime()))) ? DateHelper
						.formatDateMinute(message.getTime())
						: DateHelper.formatTimeOfDay(message.getTime());
				text_time.setText(timeText);
			} else {
				text_time.setVisibility(View.GONE);
			}

			if (message.getMsgType().toString().equals("text")) {
				bindByType(0);
			} else if (message.getMsgType().toString().equals("audio")) {
				bindByType(1);
			} else if (message.getMsgType().toString().equals("image")) {
				bindByType(2);
			} else if (message.getMsgType().toString().equals("custom")) {
				bindByType(3);
			}
		}

		/**
		 * Any message not from the peer account is drawn on the user's side. Each side first hides
		 * all its content views and then shows only the one for this type, because recycled rows
		 * keep the previous message's visibility.
		 */
		private void bindByType(int type) {
			if (!message.getFromAccount().toString().equals(account)) {
				text_my.setVisibility(View.VISIBLE);
				text_he.setVisibility(View.GONE);
				remind_my.setVisibility(View.GONE);
				user_content_my.setVisibility(View.GONE);
				containerView_my.setVisibility(View.GONE);
				user_img_my.setVisibility(View.GONE);
				// Loads the signed-in user's thumbnail avatar into user_icon_my.
				com.bumptech.glide.e_2.a(getActivity()).a(userModel.user.getAvatar(ImageOptions.ImageSize.THUMBNAIL)).b(R.drawable.placeholder_round).a(new com.bumptech.glide.d.d.a.d_2[]{new CircleTransform(getActivity())}).a(user_icon_my);
				switch (type) {
					case 0:
						user_content_my.setVisibility(View.VISIBLE);
						// The text goes through TextHighlighter with the input box, the same call
						// onItemClick uses for typed emotion text.
						if (!TextUtils.isEmpty(message.getContent())) {
							user_content_my.setText(TextHighlighter.highlight(getActivity(), content, message.getContent()));
						}

						// Clicking the row body stops the voice animation on the sender's side,
						// using the same test as audioListener.onPlayStop.
						relative_1.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View view) {
								if (message != null && message.getFromAccount().toString().equals(account)) {
									stopAnimation("he");
									unreadIndicator.setVisibility(View.GONE);
								} else if (message != null && message.getFromAccount().toString().equals(userModel.user.yunxin.accid))
									stopAnimation("my");
							}
						});
						break;
					case 1:
						// The duration is rounded to whole seconds and shown with a trailing
						// double quote, so a rounded value of 5 reads 5".
						long duration3 = ((AudioAttachment) message.getAttachment()).getDuration();
						final long timeLong3 = DateUtils.roundToSeconds(duration3);
						user_item_audio_duration_my.setText(timeLong3 + "\"");

						containerView_my.setVisibility(View.VISIBLE);

						relative_1.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View view) {
								if (message != null && message.getFromAccount().toString().equals(account)) {
									stopAnimation("he");
									unreadIndicator.setVisibility(View.GONE);
								} else if (message != null && message.getFromAccount().toString().equals(userModel.user.yunxin.accid))
									stopAnimation("my");
							}
						});
						break;
					case 2:

						user_img_my.setVisibility(View.VISIBLE);

						relative_1.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View view) {
								if (message != null && message.getFromAccount().toString().equals(account)) {
									stopAnimation("he");
									unreadIndicator.setVisibility(View.GONE);
								} else if (message != null && message.getFromAccount().toString().equals(userModel.user.yunxin.accid))
									stopAnimation("my");
							}
						});
						// With an uploaded URL, the remote image is shown. Without one, the row
						// falls back to imagePath, the last file this screen sent.
						if (((ImageAttachment) message.getAttachment()).getUrl() != null) {
							com.bumptech.glide.e_2.a(getActivity())
									.a(((ImageAttachment) message.getAttachment()).getUrl())
									.a()
									.a(getImageDefaultRes())
									.a(user_img_my);

							// Clicking the image disables the view.
							user_img_my.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View view) {
									user_img_my.setEnabled(false);
								}
							});

						} else {
							// not uploaded yet: show the local copy that was just sent
							if (!TextUtils.isEmpty(imagePath)) {
								com.bumptech.glide.e_2.a(getActivity())
										.a(imagePath)
										.a()
										.a(getImageDefaultRes())
										.b(getImageFailedRes())
										.c()
										.a(user_img_my);

								user_img_my.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View view) {
										user_img_my.setEnabled(false);
									}
								});
							}
						}

						break;
					case 3:
						remind_my.setVisibility(View.VISIBLE);
						// The cast relies on CustomAttachParser, registered in onCreateView,
						// producing ShareAttachment for custom messages.
						ShareAttachment attachment = (ShareAttachment) message.getAttachment();
						if (attachment != null) {
							MessageCustomModel attribute = attachment.getModel();
							remindTitle_my.setText(attribute.title);
							remindState_my.setText(attribute.subtitle);
							remindContent_my.setText(attribute.content);
							// The introduction line shows only when the model carries a non-empty
							// message.
							if (TextUtils.isEmpty(attribute.message)) {
								remindIntroduce_my.setVisibility(View.GONE);
							} else {
								remindIntroduce_my.setVisibility(View.VISIBLE);
								remindIntroduce_my.setText(attribute.message);
							}
							if (!TextUtils.isEmpty(attribute.url)) {
								handleCustomUrl(attribute.url);
							}
						}
						break;
				}
				// The last row gets 16 dp top and bottom margins, written into text_he's layout
				// params object. While a send is pending, it shows the progress bar and hides the
				// user's unread dot; every other row hides its bar.
				if (position == messages.size() - 1) {
					LinearLayout.LayoutParams rl = (LinearLayout.LayoutParams) text_he.getLayoutParams();
					rl.setMargins(0, DensityUtil.dpToPixelSize(getActivity(), 16.0F), 0, DensityUtil.dpToPixelSize(getActivity(), 16.0F));

					text_my.setLayoutParams(rl);

					if (isSending) {
						progressBar.setVisibility(View.VISIBLE);
						unreadIndicator_my.setVisibility(View.GONE);
					} else {
						progressBar.setVisibility(View.GONE);
					}
				} else {
					progressBar.setVisibility(View.GONE);
				}
			} else {
				// Peer side: resets its own content views, then loads the avatar passed in the
				// "userIcon" argument.
				text_my.setVisibility(View.GONE);
				remind.setVisibility(View.GONE);
				text_he.setVisibility(View.VISIBLE);
				unreadIndicator.setVisibility(View.GONE);
				user_content.setVisibility(View.GONE);
				containerView.setVisibility(View.GONE);
				user_img.setVisibility(View.GONE);

				com.bumptech.glide.e_2.a(getActivity()).a(userIcon).b(R.drawable.placeholder_round).a(new com.bumptech.glide.d.d.a.d_2[]{new CircleTransform(getActivity())}).a(user_icon);

				switch (type) {
					case 0:
						user_content.setVisibility(View.VISIBLE);
						if (!TextUtils.isEmpty(message.getContent())) {
							user_content.setText(TextHighlighter.highlight(getActivity(), content, message.getContent()));
						}

						break;
					case 1:
						// A peer voice message shows its unread dot until its status is read.
						// Clicking the container sets the status to read on this message object
						// and hides the dot.
						if (message.getStatus() != MsgStatusEnum.read) {
							unreadIndicator.setVisibility(View.VISIBLE);
						} else {
							unreadIndicator.setVisibility(View.GONE);
						}
						long duration = ((AudioAttachment) message.getAttachment()).getDuration();
						final long timeLong = DateUtils.roundToSeconds(duration);
						user_item_audio_duration.setText(timeLong + "\"");

						user_content.setVisibility(View.GONE);
						user_img.setVisibility(View.GONE);
						containerView.setVisibility(View.VISIBLE);
						containerView.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View view) {
								message.setStatus(MsgStatusEnum.read);

								if (unreadIndicator.getVisibility() == View.VISIBLE) {
									unreadIndicator.setVisibility(View.GONE);
								}
							}
						});

						break;
					// Peer images always load from the attachment URL, with both default and
					// failed placeholders.
					case 2:
						user_img.setVisibility(View.VISIBLE);

						com.bumptech.glide.e_2.a(getActivity())
								.a(((ImageAttachment) message.getAttachment()).getUrl())
								.a()
								.a(getImageDefaultRes())
								.b(getImageFailedRes())
								.c()
								.a(user_img);
						user_img.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View view) {
								user_img.setEnabled(false);
							}
						});
						break;

					case 3:

						remind.setVisibility(View.VISIBLE);
						ShareAttachment attachment = (ShareAttachment) message.getAttachment();
						if (attachment != null) {
							MessageCustomModel attribute = attachment.getModel();
							remindTitle.setText(attribute.title);
							remindState.setText(attribute.subtitle);
							remindContent.setText(attribute.content);
							if (TextUtils.isEmpty(attribute.message)) {
								remindIntroduce.setVisibility(View.GONE);
							} else {
								remindIntroduce.setVisibility(View.VISIBLE);
								remindIntroduce.setText(attribute.message);
							}
							if (!TextUtils.isEmpty(attribute.url)) {
								handleCustomUrl(attribute.url);
							}
						}
						break;
				}
				// On the peer side, only the margins change for the last row; the progress bar is
				// not touched.
				if (position == messages.size() - 1) {
					LinearLayout.LayoutParams rl = (LinearLayout.LayoutParams) text_he.getLayoutParams();
					rl.setMargins(0, DensityUtil.dpToPixelSize(getActivity(), 16.0F), 0, DensityUtil.dpToPixelSize(getActivity(), 16.0F));
					text_he.setLayoutParams(rl);
				}
			}
		}

		public void handleCustomUrl(String url) {
			LogUtil.logInfo(tag, "url:" + url);
			Uri uri = Uri.parse(url);
			String scheme = uri.getScheme();
			String authority = uri.getAuthority();
			String[] paths = uri.getPath().trim().split("/");
			uri.getQueryParameterNames();
			uri.getQueryParameter("limit");
			if (scheme.equalsIgnoreCase("talvilia") && authority.equalsIgnoreCase("server") && paths.length > 2) {
				resourceId = paths[paths.length - 1];
				LogUtil.logInfo(tag, "id:" + resourceId);
				// The kinds repair, bill, meetingRoom, employers and doorControl are compared
				// ignoring case; any other kind leaves the labels as they were.
				if ("repair".equalsIgnoreCase(paths[1])) {
					remindClassification.setText("报修详情");
					remindClassification_my.setText("报修详情");
					remindClass.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
				} else if ("bill".equalsIgnoreCase(paths[1])) {
					remindClassification.setText("账单详情");
					remindClassification_my.setText("账单详情");
					remindClass.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
				} else if ("meetingRoom".equalsIgnoreCase(paths[1])) {
					remindClassification.setText("会议详情");
					remindClassification_my.setText("会议详情");
					remindClass.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
				} else if ("employers".equalsIgnoreCase(paths[1])) {
					remindClassification.setText("服务详情");
					remindClassification_my.setText("服务详情");
					remindClass.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
					remindClass_my.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
				} else if ("doorControl".equalsIgnoreCase(paths[1])) {
					remindClassification.setText("门禁详情");
					remindClassification_my.setText("门禁详情");
					remindClass.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
				}
			}

		}

		@Override
		public void onClick(View view) {


		}

		/**
		 * Starts only when the view's background is an AnimationDrawable; "my" picks the user-side
		 * view, and any other string picks the peer-side one.
		 */
		final void startAnimation(String s) {
			if (s.equals("my")) {
				if (animationView_my.getBackground() instanceof AnimationDrawable) {
					AnimationDrawable animation = (AnimationDrawable) animationView_my.getBackground();
					animation.start();
				}
			} else {
				if (animationView.getBackground() instanceof AnimationDrawable) {
					AnimationDrawable animation = (AnimationDrawable) animationView.getBackground();
					animation.start();
				}
			}
		}

		/**
		 * Stopping also rests the drawable on frame index 3, so the idle icon is a fixed frame
		 * rather than wherever playback stopped.
		 */
		public void stopAnimation(String s) {
			if (s.equals("my")) {
				if (animationView_my.getBackground() instanceof AnimationDrawable) {
					AnimationDrawable animation = (AnimationDrawable) animationView_my.getBackground();
					animation.stop();
					animation.selectDrawable(3);
				}
			} else {
				if (animationView.getBackground() instanceof AnimationDrawable) {
					AnimationDrawable animation = (AnimationDrawable) animationView.getBackground();
					animation.stop();
					animation.selectDrawable(3);
				}
			}
		}

		/**
		 * A negative rounded duration clears the text instead of showing a value.
		 */
		final void setAudioDuration(long duration, String s) {
			long timeLong = DateUtils.roundToSeconds(duration);
			if (s.equals("my")) {
				if (timeLong >= 0) {
					user_item_audio_duration_my.setText(timeLong + "\"");
				} else {
					user_item_audio_duration_my.setText("");
				}
			} else {
				if (timeLong >= 0) {
					user_item_audio_duration.setText(timeLong + "\"");
				} else {
					user_item_audio_duration.setText("");
				}
			}
		}
	}

	/**
	 * The first call inflates the actions layout into the bottom bar, shows it and clears
	 * actionsInitialized, so initActionsPanel sets up the new panel. Later calls only flip the
	 * panel's visibility.
	 */
	private void toggleActionsPanel() {

		if (actionsLayout == null) {
			View.inflate(getActivity(), R.layout.nim_message_activity_actions_layout, messageActivityBottomLayout);
			actionsLayout = rootView.findViewById(R.id.actionsLayout);
			actionsInitialized = false;
			if (actionsLayout.getVisibility() == View.GONE) {
				actionsLayout.setVisibility(View.VISIBLE);
			}
		} else {
			if (actionsLayout.getVisibility() == View.VISIBLE) {
				actionsLayout.setVisibility(View.GONE);
			} else {
				actionsLayout.setVisibility(View.VISIBLE);
			}
		}


		initActionsPanel();
	}

	File lastAudioFile = null;
	long lastAudioLength = 0L;

	// local == true re-sends a message that is already shown in the list
	private void sendImageMessage(final String filePath, boolean local) {
		final File file = new File(filePath);
		IMMessage message1 = MessageBuilder.createImageMessage(account, SessionTypeEnum.P2P, file, null);
		// isSending is raised before the row is added, so the new last row binds with its progress
		// bar visible.
		isSending = true;

		// The push payload nests the user's own account id and sessionType "0" under a "session"
		// key.
		Map<String, Object> pushPayload = new HashMap<>();
		Map<String, String> session = new HashMap<>();
		session.put("sessionID", userModel.user.yunxin.accid);
		session.put("sessionType", "0");
		pushPayload.put("session", session);
		message1.setPushPayload(pushPayload);


		// Stored before notifyDataSetChanged so the new row, whose attachment has no URL yet, can
		// draw this local file.
		imagePath = filePath;
		if (!local) {
			messages.add(message1);
			adapter.notifyDataSetChanged();
		}

		// Re-arms auto-scroll so the list jumps to the new last row.
		adapter.autoScroll = true;
		// The callbacks touch the row only while isSending is still set; a failure also shows a
		// toast with the error code.
		NIMClient.getService(MsgService.class).sendMessage(message1, true).setCallback(new RequestCallback<Void>() {
			@Override
			public void onSuccess(Void aVoid) {
				if (isSending) {
					adapter.hideSendProgress();
				}
			}

			@Override
			public void onFailed(int i) {
				if (isSending) {
					adapter.onSendFailed();
				}
				String error = "发送失败, code:" + i;
				Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onException(Throwable throwable) {
				if (isSending) {
					adapter.onSendFailed();
				}
			}
		});

	}

	String lastText = null;

	/**
	 * The message is appended and its payload set only when the builder returned one; the payload
	 * uses the same nested "session" form as image messages.
	 */
	private void sendAudioMessage(final File file, long l, RecordType recordtype, boolean local) {
		IMMessage message = MessageBuilder.createAudioMessage(account, SessionTypeEnum.P2P, file, l);


		if (message != null) {

			if (!local) {
				messages.add(message);
				adapter.notifyDataSetChanged();
			}

			Map<String, Object> pushPayload = new HashMap<>();
			Map<String, String> session = new HashMap<>();
			session.put("sessionID", userModel.user.yunxin.accid);
			session.put("sessionType", "0");
			pushPayload.put("session", session);
			message.setPushPayload(pushPayload);

			this.adapter.autoScroll = true;
		}

		isSending = true;

		NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(new RequestCallback<Void>() {
			@Override
			public void onSuccess(Void aVoid) {

				if (isSending) {
					adapter.hideSendProgress();
				}
			}

			@Override
			public void onFailed(int i) {
				if (isSending) {
					adapter.onSendFailed();
				}
				String error = "发送失败, code:" + i;
				Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onException(Throwable throwable) {
				if (isSending) {
					adapter.onSendFailed();
				}
			}

		});

	}

	/**
	 * The text payload puts sessionID and sessionType directly at the top level, not under
	 * "session" as the image and audio sends do. When not re-sending, the input box is cleared and
	 * the message is appended.
	 */
	private void sendTextMessage(final String text, boolean local) {
		IMMessage message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text); // 以单聊类型为例

		Map<String, Object> pushPayload = new HashMap<>();
		pushPayload.put("sessionID", userModel.user.yunxin.accid);
		pushPayload.put("sessionType", "0");
		message.setPushPayload(pushPayload);
		Log.e("===============", "---  " + pushPayload.toString());
		isSending = true;

		if (!local) {
			content.setText("");
			messages.add(message);
			adapter.notifyDataSetChanged();
		}

		adapter.autoScroll = true;
		NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(new RequestCallback<Void>() {
			@Override
			public void onSuccess(Void aVoid) {
				if (isSending) {
					adapter.hideSendProgress();
				}

			}

			@Override
			public void onFailed(int i) {

				if (isSending) {
					adapter.onSendFailed();
				}

				String error = "发送失败, code:" + i;
				Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onException(Throwable throwable) {

				if (isSending) {
					adapter.onSendFailed();
				}
			}
		});
	}

	String lastImagePath = null;

	/**
	 * Registered in loadMessages and unregistered in onDestroyView, which also nulls it so that a
	 * second call does nothing.
	 */
	private Observer<List<IMMessage>> incomingMessageObserver;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (incomingMessageObserver != null) {
			NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
			incomingMessageObserver = null;
		}
	}

	/**
	 * Registers the incoming observer, which onDestroyView unregisters. History is pulled backwards,
	 * 20 messages at a time, starting from a zero-time anchor.
	 */
	private void loadMessages() {
		incomingMessageObserver = new IncomingMessageObserver(this);
		NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
		IMMessage anchor = MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, 0L);
		NIMClient.getService(MsgService.class).pullMessageHistory(anchor, 20, true).setCallback(historyCallback);
	}


	/**
	 * Replaces messages with the returned list in reverse order, so [c, b, a] becomes [a, b, c],
	 * oldest first; a null result gives an empty list. Failure and exception only dismiss the
	 * loading indicator and leave the list as it was. The observer reads sessionFragment.messages
	 * on each event, so it appends to the new list.
	 */
	RequestCallback<List<IMMessage>> historyCallback = new RequestCallback<List<IMMessage>>() {
		@Override
		public void onSuccess(List<IMMessage> param) {

			dismissLoading();

			List<IMMessage> loaded = new ArrayList<IMMessage>();

			if (param != null) {
				for (int i = param.size() - 1; i >= 0; --i) {
					loaded.add(param.get(i));
				}
			}

			messages = loaded;
			adapter.notifyDataSetChanged();
		}

		@Override
		public void onFailed(int code) {
			dismissLoading();
		}

		@Override
		public void onException(Throwable exception) {
			dismissLoading();
		}
	};

	/**
	 * Send rejects empty input with a toast. The send button is shown once the text is non-empty
	 * and is not hidden again here. Touching the message list hides an open actions panel, and
	 * returning false lets the list still scroll.
	 */
	private void setListeners() {


		send.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				String s = content.getText().toString();
				if (!TextUtils.isEmpty(s)) {
					sendTextMessage(s, false);
				} else {
					showToast("消息不能为空！");
				}
			}
		});

		content.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					send.setVisibility(View.VISIBLE);
				}
			}
		});


		session_message.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView, int i) {
			}

			@Override
			public void onScroll(AbsListView absListView, int i, int i1, int i2) {

			}
		});

		session_message.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN
						&& actionsLayout != null && actionsLayout.getVisibility() == View.VISIBLE) {
					actionsLayout.setVisibility(View.GONE);
				}
				return false;
			}
		});
	}

	@Override
	public void onRecordReady() {

	}

	@Override
	public void onRecordStart(File audioFile, RecordType recordType) {

	}

	/**
	 * A completed take that was not discarded is sent as a new audio message appended to the list.
	 */
	@Override
	public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
		sendAudioMessage(audioFile, audioLength, recordType, false);
	}

	@Override
	public void onRecordFail() {
	}

	@Override
	public void onRecordCancel() {

	}

	/**
	 * Only the timer overlay is hidden here.
	 */
	@Override
	public void onRecordReachedMaxTime(int maxTime) {
		hideRecordingAnim();
	}

	/**
	 * This order fixes the index that onCreateView gives each action.
	 */
	protected List<BaseAction> createActions() {
		List<BaseAction> actions = new ArrayList<>();

		actions.add(new AlbumAction(this));
		actions.add(new CameraAction(this));
		actions.add(new MoreAction(this));

		return actions;
	}

	/**
	 * Request 1 reads the camera capture from CameraAction.tempFile; request 2 carries album paths
	 * under "select_result". Each image is decoded, re-encoded as JPEG at quality 50 into the
	 * storage directory under a name built from the current time, and sent as a new image message.
	 * The camera temp file is deleted afterwards.
	 */
	@Override
	public void onActivityResult(final int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
			case 1: {
				if (resultCode != Activity.RESULT_OK) {
					break;
				}
				File sdcardDirectory = StorageUtil.getStorageDir(getActivity());
				File publicCropFile = new File(sdcardDirectory.getPath() + File.separator + DateHelper
						.currentTimeString() + ".jpg");

				Bitmap bitmap = BitmapFactory.decodeFile(CameraAction.tempFile.getPath());


				FileOutputStream os = null;

				try {
					os = new FileOutputStream(publicCropFile);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} finally {
					// os stays null if the file could not be opened, so only an opened stream is
					// flushed and closed.
					if (os != null) {
						try {
							os.flush();
							os.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				sendImageMessage(publicCropFile.getPath(), false);
				FileUtils.deleteFile(CameraAction.tempFile);
				break;
			}

			case 2:

				if (data != null) {
					// 图片选择结果回调
					ArrayList<String> selectedPhotos = data.getStringArrayListExtra("select_result");
					for (String path : selectedPhotos) {


						File sdcardDirectory = StorageUtil.getStorageDir(getActivity());
						File publicCropFile = new File(sdcardDirectory.getPath() + File.separator + DateHelper
								.currentTimeString() + ".jpg");

						Bitmap bitmap = BitmapFactory.decodeFile(path);


						FileOutputStream os = null;

						try {
							os = new FileOutputStream(publicCropFile);
							bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} finally {
							if (os != null) {
								try {
									os.flush();
									os.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
						sendImageMessage(publicCropFile.getPath(), false);


					}
				}

				break;

			default:
				break;
		}
	}


	/**
	 * Only emotion grids are handled. The last cell sends a delete key-down to the input box,
	 * removing one character before the cursor. Any other cell inserts its emotion key at the
	 * cursor, re-highlights the whole text and moves the cursor past the insertion. For example,
	 * text "ab" with the cursor at 1 and a key of length 6 becomes a, key, b, with the cursor at
	 * 7.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getAdapter();
		if (item instanceof EmotionGridAdapter) {

			EmotionGridAdapter emotionAdapter = (EmotionGridAdapter) item;

			if (position == emotionAdapter.getCount() - 1) {
				content.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

			} else {
				String emoji = emotionAdapter.getEmotion(position);
				int selectionStart = content.getSelectionStart();
				StringBuilder sb = new StringBuilder(content.getText().toString());
				sb.insert(selectionStart, emoji);

				content.setText(TextHighlighter.highlight(getActivity(), content, sb.toString()));

				content.setSelection(selectionStart + emoji.length());
			}
		}
	}

	/**
	 * Keeps an explicit fragment reference and reads its account, messages and adapter fields on
	 * each event.
	 */
	class IncomingMessageObserver implements Observer<List<IMMessage>> {
		private SessionFragment22 sessionFragment;

		public IncomingMessageObserver(SessionFragment22 sessionFragment) {
			this.sessionFragment = sessionFragment;

		}

		@Override
		public void onEvent(List<IMMessage> messages) {

			// Filters each message by its own session, so only this chat's messages are kept.
			if (messages == null || messages.size() == 0) {
				return;
			}

			boolean added = false;
			for (IMMessage m : messages) {
				if (m.getSessionId().equals(sessionFragment.account)) {
					sessionFragment.messages.add(m);
					added = true;
				}
			}
			// The adapter is notified once per batch, and only when something was appended.
			if (added) {
				sessionFragment.adapter.notifyDataSetChanged();
			}
		}
	}


	/**
	 * Stops voice animations on the last bound row and clears the chatting account set in
	 * onResume.
	 */
	@Override
	public void onPause() {
		super.onPause();
		adapter.stopAllAnimations();
		NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
	}

}
