/*
 * Runs a one-to-one chat screen. It reads the peer from the fragment arguments, loads recent
 * history and watches incoming messages through the NIM SDK, and sends text, voice and image
 * messages that are typed, recorded or picked in its input bar. The messages list is the single
 * data source for MessageAdapter, whose ViewHolder draws each row on either the current user's
 * side or the peer's side. Send methods append to messages and set hasPendingSend and
 * scrollToBottomPending; the last bound row turns these into a progress bar and a scroll to the
 * end, and every notifyDataSetChanged also recomputes which rows carry a time header. onCreateView
 * must run first because it binds views, creates the handler and adapter and registers the receive
 * observer that onDestroyView later removes, while onResume and onPause set and clear the chatting
 * account.
 */
package io.talvilia.client.module.session.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.AdapterView;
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

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.emoji.EmoticonPickerView;
import com.netease.nim.uikit.session.emoji.IEmoticonSelectedListener;
import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.netease.nimlib.sdk.NIMClient;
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
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yanzhenjie.permission.AndPermission;

import io.talvilia.client.R;
import io.talvilia.client.base.AudioPlayer;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.base.ImageOptions;
import io.talvilia.client.base.SessionContext;
import io.talvilia.client.base.SessionListener;
import io.talvilia.client.bean.CircleTransform;
import io.talvilia.client.audio.ActionsPagerHelper;
import io.talvilia.client.audio.AudioPlayManager;
import io.talvilia.client.helper.WindowHelper;
import io.talvilia.client.model.MessageCustomModel;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.module.Util.activity.WebActivity;
import io.talvilia.client.module.main.activity.SetPasswordActivity;
import io.talvilia.client.storage.StorageUtil;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.DateHelper;
import io.talvilia.client.util.DateUtils;
import io.talvilia.client.util.DensityUtil;
import io.talvilia.client.util.FileUtils;
import io.talvilia.client.util.LogUtil;
import io.talvilia.client.util.TextHighlighter;
import io.talvilia.client.util.attachment.CustomAttachmentParser;
import io.talvilia.client.util.attachment.ImageAttachment2;
import io.talvilia.client.util.attachment.ShareAttachment;
import io.talvilia.client.yunxin.expression.EmoticonHelper;
import io.talvilia.client.yunxin.expression.EmotionGridAdapter;
import io.talvilia.client.yunxin.expression.EmotionPagerAdapter;
import io.talvilia.client.yunxin.plugin.CameraPluginModule;
import io.talvilia.client.yunxin.plugin.FilePluginModule;
import io.talvilia.client.yunxin.plugin.GalleryPluginModule;
import io.talvilia.client.yunxin.actions.ChatAction;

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

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Acts as the listener for several sources at once: emoji grid cells built in createEmotionGrid,
 * the EmoticonPickerView, the AudioRecorder built in initAudioRecorder, and the SessionContext
 * created in onCreateView.
 */
public class SessionFragment extends CustomerBaseFragment implements AdapterView.OnItemClickListener,IEmoticonSelectedListener, IAudioRecordCallback, SessionListener {

    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.plus)
    ImageView plus;
    @BindView(R.id.icon_audio)
    ImageView icon_audio;
    @BindView(R.id.time)
    Chronometer time;
    @BindView(R.id.timerTip)
    TextView timerTip;
    @BindView(R.id.timerTipContainer)
    LinearLayout timerTipContainer;
    @BindView(R.id.audio_animation_layout)
    View audioAnimLayout;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.btn_speak)
    Button btn_speak;
    @BindView(R.id.message_activity_bottom_layout)
    LinearLayout messageActivityBottomLayout;
    @BindView(R.id.session_message)
    ListView session_message;
    /**
     * Backing list of the message adapter, indexed by row position. It is created empty in
     * onCreateView, and the send methods append a new message before the server replies, then call
     * notifyDataSetChanged.
     */
    List<IMMessage> messages;
    MessageAdapter messageAdapter;
    @BindView(R.id.emoji)
    ImageView emoji;
    @BindView(R.id.send)
    TextView send;
    /**
     * resetInputState runs before the switch and closes every panel except the one that belongs to
     * the tapped view, so each case below finds its own panel unchanged and can simply toggle it.
     * Example: tapping plus while voice mode is on first restores the text field, then toggles the
     * actions layout.
     */
    @OnClick
    public void OnClick(View view) {
        resetInputState(view.getId());
        switch (view.getId()) {
            case R.id.plus:
                toggleActionsLayout();
                break;
            case R.id.icon_audio:
                // Voice and text mode are tracked only by btn_speak visibility. Visible means
                // voice mode, so this branch returns to typing and the else branch enters voice
                // mode.
                if (btn_speak.getVisibility() == View.VISIBLE) {
                    icon_audio.setBackgroundResource(R.drawable.nim_message_button_bottom_audio_selector);
                    content.setVisibility(View.VISIBLE);
                    btn_speak.setVisibility(View.GONE);
                } else {
                    /**
                     *录音权限
                     */
                    if (AndPermission.hasPermission(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                        icon_audio.setBackgroundResource(R.drawable.btn_insert_keyboard);
                        content.setVisibility(View.GONE);
                        btn_speak.setVisibility(View.VISIBLE);
                    } else {
                        // Without record permission the tap only asks for microphone and storage
                        // permission under request code 100. Voice mode is not entered, so the
                        // user has to tap again once permission is granted.
                        AndPermission.with(getActivity())
                                .requestCode(100)
                                .permission(Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .send();
                    }
                }
                break;
            case R.id.emoji:
                // The picker's visibility is the toggle state. Opening it passes this fragment as
                // the listener, so picks arrive in onEmojiSelected; at the same time focus moves
                // to content and showInputRunnable is queued on handler for 200 ms later.
                if (emoticonPickerView.getVisibility() == View.VISIBLE) {
                    emoticonPickerView.setVisibility(View.GONE);
                } else {
                    content.requestFocus();
                    handler.postDelayed(showInputRunnable,200);
                    emoticonPickerView.setVisibility(View.VISIBLE);
                    emoticonPickerView.show(this);
                }
                break;
            default:
                break;
        }
    }
    /**
     *表情请单选中
     * @param emoji 被选中的表情
     */
    @Override
    public void onEmojiSelected(String emoji) {
        // The picker sends the literal /DEL for its delete key, and it is turned into a DEL key
        // press so the EditText deletes one unit itself. Any other value replaces the current
        // selection, or is inserted at the cursor when start equals end. Example: selection 2..5
        // in "abcdefg" gives "ab" + emoji + "fg".
        Editable mEditable = content.getText();
       if (emoji.equals("/DEL")) {
            content.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
           int idx = content.getSelectionStart();
           int end = content.getSelectionEnd();
           // A negative selection start, which is returned when the field has no cursor, is
           // clamped to 0 so the emoji goes to the front.
           idx = idx >= 0 ? idx : 0;
           mEditable.replace(idx, idx >= 0 ? end : 0, emoji);

        }
    }
    /**
     *贴图表情请单选中
     * @param catalog 选中贴图表情的类别
     * @param itemId 选中贴图表情的itemId
     */
    @Override
    public void onStickerSelected(String catalog, String itemId) {
        // Stickers are only logged; nothing is inserted into the input or sent.
        Log.e("============    ",catalog+""+itemId);
    }
    /**
     * isRecordStarted holds the result of startRecord and gates setRecordCancelled.
     * isRecordCancelled is reset to false at each start and otherwise changes only through
     * setRecordCancelled.
     */
    private boolean isRecordStarted = false;// 是否开始了录音
    private boolean isRecordCancelled = false;// 是否被取消
    /**
     * 表情选择器
     */
    protected EmoticonPickerView emoticonPickerView;
    /**
     * Created in onCreateView on the UI thread. OnClick posts showInputRunnable on it, so it must
     * exist before any click arrives.
     */
    protected Handler handler;
    /**
     * Created lazily by initAudioRecorder and reused afterwards. startRecording and stopRecording
     * call it without a null check, so initAudioRecorder must run before them.
     */
    protected AudioRecorder audioRecorder;
    /**
     * The peer's account, taken from the userName argument. It is the target of every outgoing
     * message, the chatting account set in onResume, and the value bindMessageByType compares
     * against to choose a row's side.
     */
    String userAccount;//当前所选的会话用户名
    /**
     * userIconUrl (argument userIcon) is loaded as the peer avatar. userNickname (argument name)
     * becomes the toolbar title and falls back to the SDK's cached user name when the argument is
     * empty.
     */
    private String userIconUrl,userNickname;
    /**
     * The logged-in user, read from UserSession in onCreateView. Its yunxin accid goes into every
     * push payload, and its avatar into the current user's rows.
     */
    public UserModelInIf currentUser ;//登陆的用户信息
    /**
     * Shared AudioPlayManager instance, obtained in onCreateView with the activity as context.
     */
    AudioPlayManager sessionCache;//缓存
    private Runnable showInputRunnable = new ShowTipRunnable(this);
    String lastText = null;
    File lastAudioFile = null;
    long lastAudioDuration = 0L;
    String lastImagePath = null;
    /**
     * 是否在滑动听
     */
    boolean isListScrolling = false;
    /**
     * 是否按下去录音说话
     */
    boolean isTouchingSpeak = false;
    protected View rootView;
    /**
     * 底部选择框
     */
     public View actionsLayout;

    /**
     * Built during field initialisation, before onCreateView, in the order gallery, camera, file.
     * onCreateView then gives each action its index as position, along with the shared
     * SessionContext.
     */
    private List<ChatAction> pluginModules = createPluginModules();

    //时间
    private Set<String> shownDateKeys = new HashSet<>();
    /**
     * Rebuilt together with shownDateKeys by refreshTimeMarkers after each data change.
     * timeShownMessageIds holds the uuids of rows that show a time header, and shownDateKeys holds
     * the minute keys already claimed.
     */
    private Set<String> timeShownMessageIds = new HashSet<>();
    //消息发送中
    public boolean hasPendingSend = false;
    //选择的图片
    public String pendingImagePath;
    /**
     * Setup order matters. Views are bound before any field that uses them, and messages and the
     * adapter exist before registerObservers starts the history query. The custom attachment
     * parser is registered before that query and before the receive observer, so their results go
     * through it. Listeners that depend on the recorder, the emoji pager and the icons are wired
     * last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.session_fragment, null);
        ButterKnife.bind(this, view);
        userAccount =getArguments().getString("userName");
        userIconUrl=getArguments().getString("userIcon");
        userNickname=getArguments().getString("name");
        // When the name argument is empty, the nickname comes from the SDK's locally cached user
        // info. If nothing is cached, it keeps the argument's value and the title shows that.
        if(TextUtils.isEmpty(userNickname)){
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(userAccount);
            if(userInfo!=null){
                userNickname=userInfo.getName();
            }
        }
        handler = new Handler();
        emoticonPickerView = (EmoticonPickerView) view.findViewById(R.id.emoticon_picker_view);
        // Kept because toggleActionsLayout and ActionsPagerHelper look up the inflated actions
        // layout through it.
        rootView = view;
        messages = new ArrayList<>();
        showLoading();
        currentUser=UserSession.getUserModel();
        messageAdapter=new MessageAdapter();
        // One SessionContext, created with this fragment as its listener, is shared by all plugin
        // actions.
        SessionContext messageManager=new SessionContext(getActivity(),userAccount,SessionTypeEnum.ChatRoom,this);
        sessionCache=AudioPlayManager.getInstance(getActivity());
        session_message.setAdapter(messageAdapter);
        // Positions follow the list order from createPluginModules, so reordering that list
        // changes each action's position.
        for(int i=0;i<pluginModules.size();i++){
            pluginModules.get(i).setPosition(i);
            pluginModules.get(i).setSessionManager(messageManager);
        }
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachmentParser());
        registerObservers();
        initSpeakTouch();
        initEmotionPager();
        initInputIcons();
        bindListeners();
        return view;
    }
    private void initSpeakTouch(){
        // Press, move and release on the speak button are handled by VoiceTouchListener, which
        // keeps a reference to this fragment.
        btn_speak.setOnTouchListener(new VoiceTouchListener(this));
    }

    /**
     * 初始化表情选择器
     */
    private List<GridView> emotionGridViews = new ArrayList<>();


    private EmotionPagerAdapter emotionPagerAdapter;
    /**
     * Sizes a grid of 7 columns and 3 rows from the screen width, using 8 paddings per row (two
     * edges and six gaps) and 4 per column. Example: a 1080 px screen with 8 dp = 24 px gives
     * (1080 - 192) / 7 = 126 px cells and a height of 24 * 4 + 126 * 3 = 474 px. Emoji keys are
     * cut into pages of 20 in the map's key order, so 45 keys give pages of 20, 20 and 5.
     */
    private void initEmotionPager() {
        int width = DensityUtil.getScreenWidth(getActivity());
        int padding = DensityUtil.dp2px(getActivity(), 8);
        int singleEmotionSize = (width - padding * 8) / 7;
        int gridHeight = padding * 4 + singleEmotionSize * 3;
        List<GridView> gridViews = new ArrayList<>();
        List<String> pagerCurrents = new ArrayList<>();
        for (String key : EmoticonHelper.emoticonMap.keySet()) {
            pagerCurrents.add(key);
            if (pagerCurrents.size() == 20) {
                gridViews.add(createEmotionGrid(pagerCurrents, width, padding, singleEmotionSize, gridHeight));
                pagerCurrents = new ArrayList<>();
            }
        }

        // Adds the final partial page. It is skipped when the key count is an exact multiple of
        // 20, so no empty page is created.
        if (pagerCurrents.size() > 0){
            gridViews.add(createEmotionGrid(pagerCurrents, width, padding, singleEmotionSize, gridHeight));
        }

        emotionPagerAdapter = new EmotionPagerAdapter(gridViews);
    }
    /**
     * The annotation marks the use of View.setBackground(Drawable), which exists from API 16. The
     * method also sets the toolbar title to the nickname.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void initInputIcons(){
        setTitle(toolbar,userNickname);
        icon_audio.setBackground(getResources().getDrawable(R.drawable.nim_message_button_bottom_audio_selector));
        emoji.setBackground(getResources().getDrawable(R.drawable.btn_insert_emotion));
        plus.setBackground(getResources().getDrawable(R.drawable.nim_message_button_bottom_add_selector));
    }
    @Override
    public void onResume() {
        super.onResume();
        // Marks this P2P conversation as the one being viewed. onPause resets it to
        // MSG_CHATTING_ACCOUNT_NONE, so the two calls must stay balanced.
        NIMClient.getService(MsgService.class).setChattingAccount(userAccount, SessionTypeEnum.P2P);
        // The root view is made focusable and given focus so that SessionKeyListener receives key
        // events. This is skipped once the static SetPasswordActivity.exitRequested is true, which
        // onTitleBarReady sets.
        if (!SetPasswordActivity.exitRequested) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new SessionKeyListener(this));
        }
    }
    /**
     *让一些按钮在点击别的按钮的时候恢复原始状态
     * 如果不是点击了录音键，改变录音键状态
     * 底部选择按钮状态初始隐藏，除非点击了"plus"
     * 表情选择按钮状态初始隐藏，除非点下了"emoji"
     * 如果不是输入键，就隐藏软键盘
     */
    private void resetInputState(int viewId) {
        // Each check skips the view that was tapped, leaving that panel for the OnClick switch to
        // toggle. Example: tapping emoji while in voice mode restores the text field, closes the
        // actions layout, leaves the picker alone and hides the keyboard, since emoji is not
        // content.
        if (R.id.icon_audio != viewId && btn_speak.getVisibility() == View.VISIBLE) {
            icon_audio.setBackgroundResource(R.drawable.nim_message_button_bottom_audio_selector);
            content.setVisibility(View.VISIBLE);
            btn_speak.setVisibility(View.GONE);
        }
        // actionsLayout stays null until plus is tapped for the first time, hence the null check.
        if (R.id.plus != viewId && this.actionsLayout != null
                && this.actionsLayout.getVisibility() == View.VISIBLE) {
            this.actionsLayout.setVisibility(View.GONE);
        }
        if (R.id.emoji != viewId && emoticonPickerView.getVisibility() == View.VISIBLE) {
            emoticonPickerView.setVisibility(View.GONE);
        }
        if (R.id.content != viewId) {
            // 隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            View focus = getActivity().getCurrentFocus();
            if (focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    /**
     * Null-safe helper for closing the actions panel, which also works before the panel has ever
     * been inflated.
     */
    public void hideActionsLayout() {
        if (actionsLayout != null && actionsLayout.getVisibility() == View.VISIBLE) {
            actionsLayout.setVisibility(View.GONE);
        }
    }
    /**
     * 标题栏初始化后回调
     */
    @Override
    public void onTitleBarReady(View toolbar) {
        super.onTitleBarReady(toolbar);
        // Sets the flag shared with SetPasswordActivity, so later onResume calls skip attaching
        // the key listener.
        if (!SetPasswordActivity.exitRequested) {
            SetPasswordActivity.exitRequested = true;
        }
    }
    /**
     *输入事件部分
     * @param text 文本
     * @param appendToListView 为false时添加到消息列表里
     */
    void sendTextMessage(final String text, boolean appendToListView) {
        // When appendToListView is false this is a new send: the input is cleared and the message
        // is appended and shown at once. When it is true the message is only sent again and the
        // list is left untouched. The push payload carries the sender accid and sessionType "0" as
        // top-level keys, whereas audio and image nest them under "session". hasPendingSend makes
        // the last row show its progress bar until onSendFinished or onSendFailed clears it.
        IMMessage message = MessageBuilder.createTextMessage(userAccount, SessionTypeEnum.P2P, text);
        Map<String, Object> content2 = new HashMap<>();
        content2.put("sessionID",currentUser.user.yunxin.accid);
        content2.put("sessionType","0" );
        message.setPushPayload(content2);
        hasPendingSend = true;
        if(!appendToListView){
            content.setText("");
            messages.add(message);
            messageAdapter.notifyDataSetChanged();
        }
        // Asks the adapter to scroll to the end on the next binding, so the new row becomes
        // visible.
        messageAdapter.scrollToBottomPending=true;
        // The result goes to MessageSendCallback, which receives the original text along with this
        // fragment.
        NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(new MessageSendCallback(this, text));
    }
    /**
     * Same flow as sendTextMessage, but for a recorded file. The message is appended unless
     * appendToListView is true, the payload is nested under "session", and FileSendCallback
     * receives the file and duration. The list is touched only when the builder returns a message.
     */
    void sendAudioMessage(File file, long deration , RecordType type,boolean appendToListView) {
        IMMessage message = MessageBuilder.createAudioMessage(userAccount, SessionTypeEnum.P2P, file, deration);
        if(message!=null){
            if(!appendToListView){
                messages.add(message);
                messageAdapter.notifyDataSetChanged();
            }
            Map<String, Object> content2 = new HashMap<>();
            Map<String, Object> message1 = new HashMap<>();
            message1.put("sessionID",currentUser.user.yunxin.accid);
            message1.put("sessionType","0" );
            content2.put("session",message1);
            message.setPushPayload(content2);
            messageAdapter.scrollToBottomPending=true;
        }
        hasPendingSend=true;
        NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(new FileSendCallback(this,file,deration));
    }
    /**
     * When resend is false the message is appended; when it is true the message is only sent
     * again. pendingImagePath keeps the local path so that a row whose attachment has no remote
     * URL yet, as right after this append, can show the local file instead.
     */
    void sendImageMessage(String path, boolean resend) {

        File file = new File(path);
        IMMessage message = MessageBuilder.createImageMessage(userAccount, SessionTypeEnum.P2P, file, null);
        hasPendingSend=true;
        Map<String, Object> content2 = new HashMap<>();
        Map<String, Object> message1 = new HashMap<>();
        message1.put("sessionID",currentUser.user.yunxin.accid);
        message1.put("sessionType","0" );
        content2.put("session",message1);
        message.setPushPayload(content2);
        pendingImagePath = path;
        if(!resend){
            messages.add(message);
            messageAdapter.notifyDataSetChanged();
        }
        messageAdapter.scrollToBottomPending=true;
        NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(new MessageResendCallback(this,path));

    }
    private IncomingMessageObserver2 incomingMessageObserver2;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver2, false);
    }

    private void registerObservers() {
        // Kept in a field so onDestroyView can pass the identical instance when unregistering.
        incomingMessageObserver2=new IncomingMessageObserver2(this);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver2, true);
        // Loads the start of the history. An empty message for the peer with time 0 serves as the
        // anchor, and up to 20 older messages are requested for historyCallback.
        IMMessage anchor = MessageBuilder.createEmptyMessage(userAccount, SessionTypeEnum.P2P, 0);
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 20, false).setCallback(historyCallback);
    }
    /**
     * Initialised with the fragment itself, so it already exists when registerObservers runs from
     * onCreateView.
     */
    RequestCallback<List<IMMessage>> historyCallback =new MessageHistoryCallback(this);
    /**
     * 绑定各种监听器
     */
    private void bindListeners(){
        /**
         *发送按钮
         */
        send.setOnClickListener(new SendClickListener(this));
        /**
         *输入框
         */
        content.addTextChangedListener(new InputTextWatcher(this));
        /**
         *会话界面
         */
        session_message.setOnScrollListener(new MessageListScrollListener(this));
        // Scroll and touch on the message list are handled by separate listener classes, each
        // holding this fragment.
        session_message.setOnTouchListener(new SessionHistoryTouchListener(this));
    }
    int lastClickedIndex=-1;
    /**
     * Returns true only when the first adapter item is visible and not scrolled at all, meaning
     * position 0 with its top at 0. Example: after scrolling up by 10 px the top is -10 and the
     * result is false. It reads the first child, so the list must have at least one visible row.
     */
    public boolean isListAtTop(ListView listView) {
        int position = listView.getFirstVisiblePosition();
        if (position == 0 && listView.getChildAt(0).getTop() == 0) { // 第一项未划过
            return true;
        }
        return false;
    }
    /**
     *录音部分
     */
    @Override
    public void onRecordReady() {

    }

    /**
     * The ready, start, fail and cancel callbacks are empty; the recording UI is driven by
     * startRecording and stopRecording instead.
     */
    @Override
    public void onRecordStart(File file, RecordType recordType) {

    }

    @Override
    public void onRecordSuccess(File file, long audioLength, RecordType recordType) {
        // A finished recording is sent straight away as a new message appended to the list.
        sendAudioMessage(file,audioLength,recordType,false);
    }

    @Override
    public void onRecordFail() {

    }

    @Override
    public void onRecordCancel() {

    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {
        // Reaching the recorder's limit, 120 seconds as set in initAudioRecorder, only hides the
        // timer and animation here.
        hideRecordingAnimation();
    }
    //创建 插件事件
    protected List<ChatAction> createPluginModules() {
        // Called from a field initialiser, so it runs during construction before any views exist.
        // The order of the adds fixes the plugin positions assigned in onCreateView.
        List<ChatAction> modules = new ArrayList<>();

        // 图片
        modules.add(new GalleryPluginModule(this));

        // 拍摄
        modules.add(new CameraPluginModule(this));

        // 文件传输
        modules.add(new FilePluginModule(this));

        return modules;
    }
    /**
     * The first call inflates the actions layout into the bottom bar and shows it; later calls
     * toggle its visibility. initActionsLayoutOnce then builds the pager just once.
     */
    private void toggleActionsLayout() {
        if (actionsLayout == null) {
            // View.inflate with a parent attaches the layout to messageActivityBottomLayout, so
            // actionsLayout can be found through rootView afterwards.
            View.inflate(getActivity(), R.layout.nim_message_activity_actions_layout, messageActivityBottomLayout);
            actionsLayout = rootView.findViewById(R.id.actionsLayout);
            // Reset so the freshly inflated layout gets its pager set up by initActionsLayoutOnce.
            isActionsInitialized=false;
            if (actionsLayout.getVisibility() == View.GONE) {
                actionsLayout.setVisibility(View.VISIBLE);
            }
        } else if (actionsLayout.getVisibility() == View.VISIBLE) {
            actionsLayout.setVisibility(View.GONE);
        } else {
            actionsLayout.setVisibility(View.VISIBLE);
        }
        initActionsLayoutOnce();

    }
    private boolean isActionsInitialized=false;
    /**
     * Guard so ActionsPagerHelper.setup runs once for the inflated layout, even though
     * toggleActionsLayout calls this on every tap.
     */
    private void initActionsLayoutOnce() {
        if(!isActionsInitialized){
            ActionsPagerHelper.setup(rootView,pluginModules);
            isActionsInitialized=true;
        }
    }



    final void initAudioRecorder() {
        // On SDK versions above 21 the window is adjusted through WindowHelper before recording.
        // The recorder is then created once, for AAC with a 120-second limit, reporting to this
        // fragment.
        if (Build.VERSION.SDK_INT > 21) {
            WindowHelper.adjustWindow(getActivity());
        }
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(getActivity(), RecordType.AAC, 120, this);
        }
    }

    final void startRecording() {
        // Keeps the screen on while recording; stopRecording clears the flag with setFlags(0,
        // mask).
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // startRecord's result becomes isRecordStarted, and the cancel flag is reset so an earlier
        // cancel does not carry into this recording. On failure a toast is shown and no recording
        // UI appears.
        isRecordStarted = audioRecorder.startRecord();
        isRecordCancelled = false;

        if (!isRecordStarted) {
            Toast.makeText(getActivity(), R.string.recording_init_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The recording UI appears only if the finger is still on the speak button once the
        // recorder has started.
        if (isTouchingSpeak) {

            // While recording, the button shows the end text and the pressed background, and the
            // tip starts in its normal, not-cancelled state.
            btn_speak.setText(R.string.record_audio_end);
            btn_speak.setBackgroundResource(R.drawable.nim_message_input_edittext_box_pressed);
            updateCancelTip(false);
            showRecordingAnimation();
        }
    }
    private void showRecordingAnimation() {
        audioAnimLayout.setVisibility(View.VISIBLE);
        // Resetting the base to now makes the chronometer count from zero.
        time.setBase(SystemClock.elapsedRealtime());
        time.start();
    }

    final void setRecordCancelled(boolean cancel) {
        // Changes state only while a recording is running and only when the value actually
        // changes, so repeated calls with the same value do not redraw the tip.
        if (isRecordStarted && isRecordCancelled != cancel) {
            isRecordCancelled = cancel;
            updateCancelTip(cancel);
        }
    }

    /**
     * true shows the cancel tip on the red background; false restores the normal tip and removes
     * the background by using resource 0.
     */
    private void updateCancelTip(boolean cancel) {
        if (cancel) {
            timerTip.setText(R.string.recording_cancel_tip);
            timerTipContainer.setBackgroundResource(R.drawable.nim_cancel_record_red_bg);
        } else {
            timerTip.setText(R.string.recording_cancel);
            timerTipContainer.setBackgroundResource(0);
        }
    }

    /**
     * Clears the keep-screen-on flag and ends the recorder through completeRecord with the
     * caller's flag. It then restores the speak button's text and background and hides the timer.
     */
    void stopRecording(boolean completeRecord) {
        getActivity().getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioRecorder.completeRecord(completeRecord);
        btn_speak.setText(R.string.record_audio);
        btn_speak.setBackgroundResource(R.drawable.nim_message_input_edittext_box);
        hideRecordingAnimation();
    }

    private void hideRecordingAnimation() {
        audioAnimLayout.setVisibility(View.GONE);
        time.stop();
        // The base is reset after stopping so the next display starts from zero.
        time.setBase(SystemClock.elapsedRealtime());
    }

    /**
     * A touch counts as outside when the raw X is left or right of the view's span, or the raw Y
     * is more than 40 px above its top; anything below that line is inside. Example: for a view at
     * (100, 1800) with width 300, a touch at (250, 1770) is inside, while touches at (250, 1750)
     * and (450, 1900) are outside.
     */
    static boolean isTouchOutsideView(View v, MotionEvent event) {
        final int[] location = new int[2];
        v.getLocationOnScreen(location);
        return !(event.getRawX() >= location[0] && event.getRawX() <= location[0] + v.getWidth()) || !(event.getRawY() >= location[1] - 40);
    }
     /**
     * 表情选择器 附属类
     */
     @Override
     public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         // Only clicks from emoji grids are handled, and the adapter's last position acts as
         // delete, sent to the input as a DEL key. Any other cell inserts its text at the
         // selection start, leaving any selected text in place. It then re-highlights the whole
         // text with TextHighlighter and moves the cursor behind the insert. Example: "ab" with
         // the cursor at 1 and a 4-character item gives a, the item, then b, with the cursor at 5.
         Adapter adapter = parent.getAdapter();

         // 删除按钮通过事件分发的形式发送到输入框
         if (adapter instanceof EmotionGridAdapter) {
             EmotionGridAdapter emotionGridAdapter = (EmotionGridAdapter) adapter;

             if (position == emotionGridAdapter.getCount() - 1) {
                 this.content.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
             } else {
                 String item = emotionGridAdapter.getEmotion(position);
                 int start = this.content.getSelectionStart();

                 StringBuilder sb = new StringBuilder(this.content.getText().toString());
                 sb.insert(start, item);

                 CharSequence text = TextHighlighter.highlight(getActivity(),content,sb.toString());
                 this.content.setText(text);
                 this.content.setSelection(start + item.length());
             }
         }
     }
     /**
     * 表情选择器附属部分结束
     */
     private GridView createEmotionGrid(List<String> data,int width, int padding, int singleEmotionSize, int height) {
         // Builds one emoji page with 7 columns to match the arithmetic in initEmotionPager.
         // Padding and spacing equal one padding unit, width and height are fixed, cells are sized
         // singleEmotionSize, and cell clicks are routed to onItemClick.
         GridView emotionGridView = new GridView(getActivity());
         emotionGridView.setBackgroundResource(R.color.white);

         emotionGridView.setSelector(R.color.transparent);
         emotionGridView.setNumColumns(7);
         emotionGridView.setPadding(padding, padding, padding, padding);
         emotionGridView.setHorizontalSpacing(padding);
         emotionGridView.setVerticalSpacing(padding);

         emotionGridView.setLayoutParams(new ViewGroup.LayoutParams(width,height));
         emotionGridView.setAdapter(new EmotionGridAdapter(getActivity(), data,singleEmotionSize));
         emotionGridView.setOnItemClickListener(this);
       return emotionGridView;
     }
    /**
     * Adapter over messages that uses the row position as the item id. Its holder field is the
     * holder bound most recently, and onSendFinished, onSendFailed and stopPlayingAnimations act
     * on that one row.
     */
    class MessageAdapter extends BaseAdapter {
        final SessionFragment fragment = SessionFragment.this;
        ViewHolder holder;
        /**
         * Starts as true and is set again by the send methods. While it is set, every bound row
         * posts a scroll to the end, and binding the last position clears it.
         */
        public boolean scrollToBottomPending = true;
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, final ViewGroup viewGroup) {

             // Views are inflated only when the ListView has none to recycle; the holder is stored
             // in the view's tag.
             if (view==null){
                 view = getLayoutInflater(null).inflate(R.layout.session_message_item,viewGroup,false);
                 holder = new ViewHolder(view);
                 view.setTag(holder);

             }else {
                 holder=(ViewHolder) view.getTag();
             }

            // A recycled holder gets the new message and position before binding, because
            // bindMessage reads both.
            holder.message=messages.get(position);
            holder.position=position;
            // If the time formatting throws, the exception is printed and the type-specific part
            // of binding for this row is not reached.
            try {
                holder.bindMessage();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if(scrollToBottomPending){
                // The scroll is posted rather than run now, so it happens after the current layout
                // pass.
                session_message.post(new ScrollToBottomRunnable2(this));
            }
            // Binding the last row clears the pending scroll and stores that row's unread
            // indicator in unreadIndicatorMy, which onSendFailed later shows.
            if(position==messageAdapter.getCount()-1){
                scrollToBottomPending=false;
                unreadIndicatorMy = (ImageView) view.findViewById(R.id.message_item_audio_unread_indicator_my);
                holder.unreadIndicator_my = unreadIndicatorMy;
            }
            return view;
        }
        /**
         * Clears the pending flag and hides the progress bar of the most recently bound row. It
         * does nothing when no row has been bound yet.
         */
        public void onSendFinished() {
            if(holder!=null){
                hasPendingSend = false;
                holder.progressBar.setVisibility(View.GONE);
            }

        }
        ImageView unreadIndicatorMy;
        /**
         * Works like onSendFinished, but also shows unreadIndicatorMy, the indicator captured when
         * the last row was bound.
         */
        public void onSendFailed() {
            if(holder!=null){
                hasPendingSend = false;
                holder.progressBar.setVisibility(View.GONE);
                unreadIndicatorMy.setVisibility(View.VISIBLE);
            }

        }
        /**
         * 停止播放动画
         */
        public void stopPlayingAnimations(){
            // An empty ID selects the current user's animation view. This is called from onPause
            // so no voice animation keeps running.
            if(holder!=null){
                holder.stopPlayAnimation("");
                holder.stopPlayAnimation("");
            }
        }

        //刷新时
        public void refreshTimeMarkers(){
            // Marks the first message of each minute, in list order, to show a time header.
            // Example: messages at 10:01:05, 10:01:40 and 10:03:00 mark the first and the third.
            // Both sets are cleared first so removed messages leave no stale keys, and a
            // ParseException ends the loop and leaves later messages unmarked.
            shownDateKeys.clear();
            timeShownMessageIds.clear();
            try {
               for (IMMessage message1:messages){
                   String dateKey = DateHelper.formatDateMinute(message1.getTime());
                   if (!shownDateKeys.contains(dateKey)) {
                       shownDateKeys.add(dateKey);
                       timeShownMessageIds.add(message1.getUuid());
                   }
               }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void notifyDataSetChanged() {
            // Markers are rebuilt after super. Rows are rebound in a later layout pass, so getView
            // still sees the new markers.
            super.notifyDataSetChanged();
            refreshTimeMarkers();
        }
    }
    private int getPlaceholderImageRes() {
        return R.drawable.nim_image_default;
    }
    private int getFailedImageRes() {
        return R.drawable.nim_image_download_failed;
    }
    /**
     * One holder covers both halves of the row layout: the current user's views and the peer's
     * views. bindMessageByType shows one half and hides the other. Its onClick is empty, so taps
     * on the row itself do nothing.
     */
    class ViewHolder implements View.OnClickListener{
        final SessionFragment sessionFragment = SessionFragment.this;
        //时间
        @BindView(R.id.text_time)
        public TextView text_time;
        //是我们的消息还是他们的
        //我的
        @BindView(R.id.text_my)
        public RelativeLayout text_my;
        @BindView(R.id.User_icon_my)
        public ImageView user_icon_my;
        @BindView(R.id.User_content_my)
        public TextView user_content_my;
        @BindView(R.id.container_my)
        public RelativeLayout containerView_my;
        @BindView(R.id.remind_my)
        public RelativeLayout remind_my;
        @BindView(R.id.item_audio_duration_my)
        public TextView user_item_audio_duration_my;
        @BindView(R.id.item_audio_anim)
        public ImageView animationView_my;
        @BindView(R.id.relative_1)
        public RelativeLayout relative_1;
        @BindView(R.id.remind_classification_my)
        public TextView remindClassification_my;

        @BindView(R.id.remind_title_my)
        public TextView remindTitle_my;
        @BindView(R.id.remind_state_my)
        public TextView remindState_my;
        @BindView(R.id.remind_introduce_my)
        public TextView remindIntroduce_my;
        @BindView(R.id.remind_content_my)
        public TextView remindContent_my;
        @BindView(R.id.User_img_my)
        public ImageView user_img_my;
        @BindView(R.id.progress_bar)
        public ProgressBar progressBar;
        @BindView(R.id.remind_class_my)
        public LinearLayout remindClass_my;
        @BindView(R.id.message_item_audio_unread_indicator_my)
        public ImageView unreadIndicator_my;
        public IMMessage message;
        int position;
        public String content;
        //对方的
        @BindView(R.id.text_he)
        public RelativeLayout text_he;
        @BindView(R.id.text_he_icon)
        public ImageView user_icon;
        @BindView(R.id.text_he_content)
        public TextView user_content;
        @BindView(R.id.containerHe)
        public RelativeLayout containerView;
        @BindView(R.id.remind)
        public RelativeLayout remind;
        @BindView(R.id.remind_classification)
        public TextView remindClassification;
        @BindView(R.id.remind_class)
        public LinearLayout remindClass;
        @BindView(R.id.remind_title)
        public TextView remindTitle;
        @BindView(R.id.remind_state)
        public TextView remindState;
        @BindView(R.id.remind_introduce)
        public TextView remindIntroduce;
        @BindView(R.id.remind_content)
        public TextView remindContent;
        @BindView(R.id.text_he_img)
        public ImageView user_img;
        @BindView(R.id.icon)
        public RelativeLayout relative;
        @BindView(R.id.item_audio_duration_he)
        public TextView user_item_audio_duration;
        @BindView(R.id.icon_item_audio_unread_indicator_he)
        public ImageView unreadIndicator;
        @BindView(R.id.item_audio_anim_he)
        public ImageView animationView;

        public ViewHolder(View view) {
            // The row click listener is set before ButterKnife fills the fields that bindMessage
            // uses.
            view.setOnClickListener(this);
            ButterKnife.bind(this,view);
        }


        public void bindMessage () throws ParseException {
            // The time header appears only for rows chosen by refreshTimeMarkers. Today's messages
            // show the time of day, and older ones show the full date and minute from
            // formatDateMinute.
            if (timeShownMessageIds.contains(message.getUuid())) {
                text_time.setVisibility(VISIBLE);
                String timeString;
                boolean isToday = DateHelper.isSameDayAsToday(DateHelper.formatDateMinute(message.getTime()));
                if (!isToday) {
                    timeString = DateHelper.formatDateMinute(message.getTime());
                } else {
                    timeString = DateHelper.formatTimeOfDay(message.getTime());
                }
                text_time.setText(timeString);
            } else {
                text_time.setVisibility(GONE);
            }

                // The message type, compared by its toString, maps to 0 for text, 1 for audio, 2
                // for image and 3 for custom. Any other type skips bindMessageByType, and the row
                // keeps its recycled content.
                if (message.getMsgType().toString().equals("text")){
                    bindMessageByType(0);
                }else if (message.getMsgType().toString().equals("audio")){
                    bindMessageByType(1);
                }else if (message.getMsgType().toString().equals("image")){
                    bindMessageByType(2);
                }else if (message.getMsgType().toString().equals("custom")){
                    bindMessageByType(3);
                }
        }
        private void bindMessageByType(int type){

            // A message whose sender differs from the peer's account goes on the current user's
            // side; the rest go on the peer's side. Every type-specific view is hidden first
            // because the row may be recycled from another type.
            if(!message.getFromAccount().toString().equals(userAccount)){
                text_my.setVisibility(VISIBLE);
                text_he.setVisibility(GONE);
                remind_my.setVisibility(GONE);
                user_content_my.setVisibility(GONE);

                containerView_my.setVisibility(GONE);

                user_img_my.setVisibility(GONE);
                // The current user's thumbnail avatar is drawn round, with a placeholder shown
                // when loading fails.
                Glide.with(getActivity())
                        .load(currentUser.user.getAvatar(ImageOptions.ImageSize.THUMBNAIL))
                        .error(R.drawable.placeholder_round)
                        .transform(new CircleTransform(getActivity()))
                        .into(user_icon_my);

                switch (type){
                    case 0:
                        user_content_my.setVisibility(VISIBLE);
                        if (!TextUtils.isEmpty(message.getContent())){
                            // MoonUtil sets the text, with emoji faces, on the TextView. If the
                            // result is Spannable, each URLSpan is swapped for a UrlClickSpan over
                            // the same range, so tapping a link opens WebActivity. Span positions
                            // are read from oldSpannable because ssb is changed inside the loop.
                            MoonUtil.identifyFaceExpression(NimUIKit.getContext(), user_content_my, message.getContent(), 0);
                            //处理链接样式
                            CharSequence oldText=user_content_my.getText();
                            if (oldText instanceof Spannable) {
                                int end = oldText.length();
                                Spannable oldSpannable=(Spannable)user_content_my.getText();
                                URLSpan[] spans = oldSpannable.getSpans(0,end,URLSpan.class);
                                SpannableStringBuilder ssb = new SpannableStringBuilder(oldText);
                                for (URLSpan urlSpan : spans) {
                                    ssb.removeSpan(urlSpan);
                                    UrlClickSpan urlClick = new UrlClickSpan(urlSpan.getURL());
                                    ssb.setSpan(urlClick, oldSpannable.getSpanStart(urlSpan), oldSpannable.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                }
                                user_content_my.setText(ssb);
                            }

                        }
                        // The raw text is stored on this holder, which is the holder
                        // longClickListener was built with.
                        content=message.getContent();
                        user_content_my.setOnLongClickListener(longClickListener);
                        relative_1.setOnLongClickListener(longClickListener);
                        // The text, voice and image cases each install their own click listener on
                        // relative_1.
                        relative_1.setOnClickListener(new ResendClickListener(this));
                        break;
                    case 1:
                        // The duration is rounded by DateUtils.roundToSeconds and shown with a
                        // trailing double quote as the seconds mark.
                        long duration = DateUtils.roundToSeconds(((AudioAttachment) message.getAttachment()).getDuration());
                        user_item_audio_duration_my.setText(duration + "\"");
                        containerView_my.setVisibility(VISIBLE);
                        relative_1.setOnClickListener(new ResendVoiceClickListener(this));
                        break;
                    case 2:
                        user_img_my.setVisibility(VISIBLE);
                        relative_1.setOnClickListener(new ResendImageClickListener(this));
                        // With a remote URL, the image loads from it and opens on tap. Without
                        // one, as right after sending, the local pendingImagePath is shown instead
                        // when it is set, and pendingImagePath only holds the last image sent.
                        if (((ImageAttachment) message.getAttachment()).getUrl() != null){
                            Glide.with(getActivity())
                                    .load(((ImageAttachment) message.getAttachment()).getUrl())
                                    .centerCrop()
                                    .placeholder(getPlaceholderImageRes())
                                    .into(user_img_my);
                                user_img_my.setOnClickListener(new ImageOpenClickListener(this));
                        }else {
                            if(!TextUtils.isEmpty(pendingImagePath)){
                                Glide.with(getActivity()).load(pendingImagePath).centerCrop().placeholder(getPlaceholderImageRes()).error(getFailedImageRes()).dontAnimate().into(user_img_my);
                                user_img_my.setOnClickListener(new SessionDetailClickListener(this));
                            }
                        }
                        break;
                    case 3:
                        // Share card: title, subtitle and content come from the model. The
                        // introduction line is hidden when the model's message is empty, and a
                        // non-empty url sets the card's label and click action through
                        // handleRemindUrl.
                        remind_my.setVisibility(VISIBLE);
                        ShareAttachment attachment2=(ShareAttachment) message.getAttachment();
                        if(attachment2!=null){
                            MessageCustomModel messageCustomModel=attachment2.getModel();
                            remindTitle_my.setText(messageCustomModel.title);
                            remindState_my.setText(messageCustomModel.subtitle);
                            remindContent_my.setText(messageCustomModel.content);
                            if (TextUtils.isEmpty(messageCustomModel.message)) {
                                remindIntroduce_my.setVisibility(GONE);
                            } else {
                                remindIntroduce_my.setVisibility(VISIBLE);
                                remindIntroduce_my.setText(messageCustomModel.message);
                            }
                            if (!TextUtils.isEmpty(messageCustomModel.url)) {
                                handleRemindUrl(messageCustomModel.url);
                            }
                        }
                        break;
                }
                // Only the last row gets 16 dp top and bottom margins and can show the progress
                // bar, which stays visible while hasPendingSend is true; every other row hides it.
                if(position==messages.size()-1){
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) text_he.getLayoutParams();
                   layoutParams.setMargins(0, DensityUtil.dp2pxInt(getActivity(), 16), 0, DensityUtil.dp2pxInt(getActivity(), 16));
                    text_my.setLayoutParams(layoutParams);
                   if(hasPendingSend){
                       progressBar.setVisibility(VISIBLE);
                       unreadIndicator_my.setVisibility(GONE);
                   }else {
                       progressBar.setVisibility(GONE);
                   }

                }else {
                    progressBar.setVisibility(GONE);
                }
            }else {
                // Peer side: the views are reset the same way, and the avatar is loaded from the
                // userIcon argument.
                text_my.setVisibility(GONE);
                remind.setVisibility(GONE);
                text_he.setVisibility(VISIBLE);
                unreadIndicator.setVisibility(GONE);
                user_content.setVisibility(GONE);
                containerView.setVisibility(GONE);
                user_img.setVisibility(GONE);
                Glide.with(getActivity())
                        .load(userIconUrl)
                        .error(R.drawable.placeholder_round)
                        .transform(new CircleTransform(getActivity()))
                        .into(user_icon);

                switch (type){
                    case 0:
                        user_content.setVisibility(VISIBLE);
                        if (!TextUtils.isEmpty(message.getContent())){
                            MoonUtil.identifyFaceExpression(NimUIKit.getContext(), user_content, message.getContent(), 0);
                            //处理链接样式
                            CharSequence oldText=user_content.getText();
                            if (oldText instanceof Spannable) {
                                int end = oldText.length();
                                Spannable oldSpannable=(Spannable)user_content.getText();
                                URLSpan[] spans = oldSpannable.getSpans(0,end,URLSpan.class);
                                SpannableStringBuilder ssb = new SpannableStringBuilder(oldText);
                                for (URLSpan urlSpan : spans) {
                                    ssb.removeSpan(urlSpan);
                                    UrlClickSpan urlClick = new UrlClickSpan(urlSpan.getURL());
                                    ssb.setSpan(urlClick, oldSpannable.getSpanStart(urlSpan), oldSpannable.getSpanEnd(urlSpan),  Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                }
                                user_content.setText(ssb);
                            }

                            // On this side the raw text and the long-press listeners are set only
                            // when the text is non-empty.
                            content=message.getContent();
                            relative.setOnLongClickListener(longClickListener);
                            user_content.setOnLongClickListener(longClickListener);
                        }
                        break;
                    case 1:
                        // Voice from the peer shows the unread dot until the message status is
                        // read, and taps start playback through AudioPlayClickListener.
                        if (message.getStatus() != MsgStatusEnum.read){
                            unreadIndicator.setVisibility(VISIBLE);
                        }else {unreadIndicator.setVisibility(GONE);}
                        long duration = DateUtils.roundToSeconds(((AudioAttachment) message.getAttachment()).getDuration());
                        user_item_audio_duration.setText(duration + "\"");
                        user_content.setVisibility(GONE);
                        user_img.setVisibility(GONE);
                        containerView.setVisibility(VISIBLE);
                        containerView.setOnClickListener(new AudioPlayClickListener(this));
                        break;
                    case 2:
                        user_img.setVisibility(VISIBLE);
                        // Peer images always load from the attachment URL, with the failure image
                        // shown when loading fails.
                        Glide.with(getActivity())
                                .load(((ImageAttachment) message.getAttachment()).getUrl())
                                .centerCrop()
                                .placeholder(getPlaceholderImageRes())
                                .error(getFailedImageRes())
                                .dontAnimate()
                                .into(user_img);
                        user_img.setOnClickListener(new ImageViewClickListener(this));
                        break;
                    case 3:
                        // Custom attachments are told apart by class. A ShareAttachment fills the
                        // card as on the current user's side, an ImageAttachment2 shows an empty
                        // text view, and other kinds show nothing.
                        if(message.getAttachment() instanceof ShareAttachment){
                            remind.setVisibility(VISIBLE);
                            ShareAttachment attachment1=(ShareAttachment) message.getAttachment();
                            if(attachment1!=null){
                                MessageCustomModel messageCustomModel=attachment1.getModel();
                                remindTitle.setText(messageCustomModel.title);
                                remindState.setText(messageCustomModel.subtitle);
                                remindContent.setText(messageCustomModel.content);
                                if (TextUtils.isEmpty(messageCustomModel.message)) {
                                    remindIntroduce.setVisibility(GONE);
                                } else {
                                    remindIntroduce.setVisibility(VISIBLE);
                                    remindIntroduce.setText(messageCustomModel.message);
                                }
                                if (!TextUtils.isEmpty(messageCustomModel.url)) {
                                    handleRemindUrl(messageCustomModel.url);
                                }
                            }

                        }else if(message.getAttachment() instanceof ImageAttachment2){
                            user_content.setVisibility(VISIBLE);
                            ImageAttachment2 attachment1=(ImageAttachment2) message.getAttachment();
                            if(attachment1!=null){
                            }
                            user_content.setText("");
                        }
                        break;
                }
                // The last peer row gets the same 16 dp margins as on the other side.
                if(position==messages.size()-1){
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) text_he.getLayoutParams();
                    layoutParams.setMargins(0, DensityUtil.dp2pxInt(getActivity(), 16), 0, DensityUtil.dp2pxInt(getActivity(), 16));
                    text_he.setLayoutParams(layoutParams);
                }


            }
        }
        public void handleRemindUrl(String url ) {
            LogUtil.logInfo(tag, "url:" + url);

            Uri uri = Uri.parse(url);
            String protocol = uri.getScheme();
            String domain = uri.getAuthority();
            String[] urls = uri.getPath().trim().split("/");
            Set<String> queryNames = uri.getQueryParameterNames();
            String query = uri.getQueryParameter("limit");

            if (protocol.equalsIgnoreCase("talvilia") && domain.equalsIgnoreCase("server") && urls.length > 2) {
                remindId = urls[urls.length - 1];
                LogUtil.logInfo(tag, "" + remindId);
                // Each known kind sets the label on both halves and a click listener on the peer's
                // card; only employers also sets one on the current user's card. An unknown kind
                // leaves the labels and listeners as they were.
                if (urls[1].equalsIgnoreCase("repair")) {
                    //报修
                    remindClassification.setText(CustomerApplication.getStringById(R.string.fix_detail));
                    remindClassification_my.setText(CustomerApplication.getStringById(R.string.fix_detail));
                    remindClass.setOnClickListener(new TaskDetailClickListener(this));

                } else if (urls[1].equalsIgnoreCase("bill")) {
                    //账单
                    remindClassification.setText(CustomerApplication.getStringById(R.string.bill_detail));
                    remindClassification_my.setText(CustomerApplication.getStringById(R.string.bill_detail));
                    remindClass.setOnClickListener(new InvoiceDetailClickListener(this));

                } else if (urls[1].equalsIgnoreCase("meetingRoom")) {
                    //会议室
                    remindClassification.setText(CustomerApplication.getStringById(R.string.meeting_detail));
                    remindClassification_my.setText(CustomerApplication.getStringById(R.string.meeting_detail));

                    remindClass.setOnClickListener(new ReservationClickListener(this));
                }  else if (urls[1].equalsIgnoreCase("employers")) {
                    remindClassification.setText(CustomerApplication.getStringById(R.string.employers_detail));
                    remindClassification_my.setText(CustomerApplication.getStringById(R.string.employers_detail));
                    remindClass.setOnClickListener(new ServiceDetailClickListener2(this));
                    remindClass_my.setOnClickListener(new ServiceDetailBackupClickListener(this));



                } else if (urls[1].equalsIgnoreCase("doorControl")) {
                    //门禁
                    remindClassification.setText(CustomerApplication.getStringById(R.string.doorControl_detail));
                    remindClassification_my.setText(CustomerApplication.getStringById(R.string.doorControl_detail));
                    remindClass.setOnClickListener(new SessionHolderNoOpClickListener(this));
                }

            }
        }
        /**
         * Created once per holder and given the holder itself, so a recycled row keeps the same
         * listener objects.
         */
        View.OnLongClickListener longClickListener = new CopyTextLongClickListener(this);
        AudioPlayer.PlaybackListener audioClickListener = new HeVoiceListener(this);
        AudioPlayer.PlaybackListener imageClickListener = new MyVoiceListener(this);

        @Override
        public void onClick(View v) {

        }
        /**
         * 播放动画相关
         * @param ID 是我的还是别人的
         */
        final void startPlayAnimation(String ID) {//开始播放
            // An empty ID selects the current user's animation view, and any other string selects
            // the peer's. The animation starts only when that view's background is an
            // AnimationDrawable.
            if(ID.equals("")){
                Drawable drawable = animationView_my.getBackground();
                if (drawable instanceof AnimationDrawable) {
                    AnimationDrawable animation = (AnimationDrawable) drawable;
                    animation.start();
                }
            }else {
                Drawable drawable = animationView.getBackground();
                if (drawable instanceof AnimationDrawable) {
                    AnimationDrawable animation = (AnimationDrawable) drawable;
                    animation.start();
                }
            }

        }

        /**
         * Stops the animation and selects frame index 3 as the resting image. selectDrawable
         * changes nothing if the animation has fewer than four frames.
         */
        public void stopPlayAnimation(String ID) {//停止播放
            if(ID.equals("")){
                Drawable drawable = animationView_my.getBackground();
                if (drawable instanceof AnimationDrawable) {
                    AnimationDrawable mAnimDrawable = (AnimationDrawable) drawable;
                    mAnimDrawable.stop();
                    mAnimDrawable.selectDrawable(3);
                }
            }else {
                Drawable drawable = animationView.getBackground();
                if (drawable instanceof AnimationDrawable) {
                    AnimationDrawable mAnimDrawable = (AnimationDrawable) drawable;
                    mAnimDrawable.stop();
                    mAnimDrawable.selectDrawable(3);
                }
            }

        }

        /**
         * Rounds the position with roundToSeconds and shows it with a trailing double quote; a
         * negative result clears the label. The ID rule is the same as in startPlayAnimation.
         */
        final void updateAudioDuration(long currentPosition, String ID) {//更新播放时间
            long duration = DateUtils.roundToSeconds(currentPosition);
            if(ID.equals("")){
                if (duration >= 0) {
                    user_item_audio_duration_my.setText(duration + "\"");
                } else {
                    user_item_audio_duration_my.setText("");
                }
            }else {
                if (duration >= 0) {
                    user_item_audio_duration.setText(duration + "\"");
                } else {
                    user_item_audio_duration.setText("");
                }
            }

        }

        /**
         * 播放动画相关结束
         */
        String remindId;
    }

    //创造可点击文本
    private class UrlClickSpan extends ClickableSpan {
        private String mUrl;
        UrlClickSpan(String url){
            super();
            mUrl = url;
        }

        /**
         * 执行点击(重写该方法处理点击事件)
         * @param widget
         */
        @Override
        public void onClick(View widget) {
            // Links in message text open in WebActivity, with the URL passed in the url extra,
            // instead of going through the default URLSpan handling.
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra("url",mUrl);
            startActivity(intent);
        }

    }
    @Override
    public void onPause() {
        super.onPause();
        // Mirror of onResume: voice animations of the last bound row are stopped, and the SDK is
        // told that no conversation is on screen.
        messageAdapter.stopPlayingAnimations();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 returns from the camera. On RESULT_OK the photo at
        // CameraPluginModule.photoFile is decoded and re-encoded as JPEG at quality 50 into the
        // picture directory under a timestamp name; the copy is then sent and the original
        // deleted. Request 2 returns a gallery pick, and each path in the select_result list is
        // compressed the same way and sent as its own message, keeping the source files.
        switch (requestCode) {
            case 1:
                File newFile;
                Bitmap compressedBitmap;
                FileOutputStream newStream = null;
                newFile = new File(StorageUtil.getPictureDir(getActivity()).getPath() + File.separator + DateHelper.currentTimestamp() + ".jpg");
                // 如果拍照成功，压缩后发送
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        compressedBitmap = BitmapFactory.decodeFile(CameraPluginModule.photoFile.getPath());
                        newStream = new FileOutputStream(newFile);
                        compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, newStream);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        // The stream is flushed and closed in finally so the JPEG is complete on
                        // disk before sendImageMessage uses it.
                        if (newStream != null) {
                            try {
                                newStream.flush();
                                newStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The compressed copy, not the camera file, is sent as a new appended message,
                    // and the camera original is deleted afterwards.
                    sendImageMessage(newFile.getPath(),false);
                    FileUtils.deleteFile(CameraPluginModule.photoFile);
                }

                break;

                case 2:
                    // Selected paths are processed in list order, each producing its own message;
                    // this branch runs whenever an intent is returned.
                    if (data != null) {
                        ArrayList<String> list = data.getStringArrayListExtra("select_result");
                        for (String p : list) {
                            File newFile2;
                            Bitmap compressedBitmap2;
                            newFile2 = new File(StorageUtil.getPictureDir(getActivity()).getPath() + File.separator + DateHelper.currentTimestamp() + ".jpg");
                            FileOutputStream newStream2 = null;
                            try {
                                compressedBitmap2 = BitmapFactory.decodeFile(p);
                                        newStream2 = new FileOutputStream(newFile2);
                                compressedBitmap2.compress(Bitmap.CompressFormat.JPEG, 50, newStream2);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } finally {
                                if (newStream2 != null) {
                                    try {
                                        newStream2.flush();
                                        newStream2.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            sendImageMessage(newFile2.getPath(),false);
                        }
                    }
                    break;
                default:
                    break;
        }
    }

}
