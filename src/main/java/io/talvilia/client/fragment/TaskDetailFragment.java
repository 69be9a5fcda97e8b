/*
 * Shows one repair task: its header fields and attachment images come from TaskModel, and its
 * notes appear as a timeline in a ListView. onCreateView attaches TaskNoteListAdapter while task
 * is still null, so the list starts empty, then requests the task with TaskNotesCallback using the
 * id from the TAG_TASK_MODEL argument. fillViews writes the title bar, state badge, relative
 * creation time, subject, location name and attachments from task, while the adapter reads
 * task.notes directly. Attachment images and note-media images share one layout and margin setup
 * but open through separate click listeners.
 */
package io.talvilia.client.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.model.AttachmentModel;
import io.talvilia.client.model.NoteModel;
import io.talvilia.client.model.TaskModel;
import io.talvilia.client.util.DateHelper;
import io.talvilia.client.util.DensityUtil;

/**
 * 报修详情
 */

public class TaskDetailFragment extends CustomerBaseFragment {
    /**
     * Holds the simple name of the runtime class, set once in the constructor.
     */
    final String logTag;

    @BindView(R.id.mToolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.title_details)
    TextView title_details;


    @BindView(R.id.tv_first_note)
    TextView tv_first_note;

    @BindView(R.id.list_details)
    ListView list_details;
    @BindView(R.id.tv_created_at)
    TextView tv_created_at;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.ll_attachment_container)
    LinearLayout llAttachmentContainer;

    public TaskModel task;
    public TaskNoteListAdapter noteAdapter;

    public TaskDetailFragment() {
        this.logTag = getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with no parent, so layout params on the XML root are not applied.
        View rootView = inflater.inflate(R.layout.fragment_task_details, null);
        ButterKnife.bind(this, rootView);

        // The argument is read as a String and sent to getTask as the task id.
        String taskModel = (String) getArgument("TAG_TASK_MODEL");
        noteAdapter = new TaskNoteListAdapter();
        list_details.setAdapter(noteAdapter);
        loadTask(taskModel);
        return rootView;
    }

    public void fillViews() {
        setTitle(mToolbar, "报修详情");
        if (task != null) {
            if (task.state != null) {
                state.setText(task.state.name);
                // The state name and badge background both come from task.state and stay as in the
                // layout when it is null.
                state.setBackgroundResource(task.state.bgRes);
            }
            tv_created_at.setText(DateHelper.formatRelativeTime(task.created_at));
            title_details.setText(task.subject);
            tv_first_note.setText(task.location.name);

            if (task.hasAttachments()) {
                // New attachment views are appended after whatever the container already holds.
                for (AttachmentModel attachment : task.attachments) {
                    ImageView view = createAttachmentView(attachment, llAttachmentContainer);
                    llAttachmentContainer.addView(view);
                }
            }
        }
    }

    private void loadTask(String taksModel) {
        // This only queues the request; no view is filled here.
        getApiService().getTask(taksModel).enqueue(new TaskNotesCallback(this));
    }


    private ImageView createAttachmentView(AttachmentModel attachment, LinearLayout parent) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        ImageView view = (ImageView) inflater.inflate(R.layout.item_task_image, parent, false);
        loadImage(attachment.url, view);
        // These params set a 12dp top margin, but the lines below fetch the same object and reset
        // all four margins, so the view ends with only a 10dp right margin, converted to pixels by
        // DensityUtil.dip2px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DensityUtil.dip2px(getActivity(), 12.0F), 0, 0);
        view.setLayoutParams(params);
        // Each image gets its own AttachmentClickListener, built with this fragment and that
        // attachment.
        view.setOnClickListener(new AttachmentClickListener(this, attachment));
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearLayoutParams.setMargins(0, 0, DensityUtil.dip2px(getActivity(), 10.0F), 0);
        view.setLayoutParams(linearLayoutParams);
        return view;
    }

    private ImageView createMediaView(NoteModel.Media media, LinearLayout llAttachmentContainer) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        ImageView view = (ImageView) inflater.inflate(R.layout.item_task_image, llAttachmentContainer, false);
        loadImage(media.url, view);
        // This follows the same margin steps as createAttachmentView, so the final margins are 0
        // except 10dp on the right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DensityUtil.dip2px(getActivity(), 12.0F), 0, 0);
        view.setLayoutParams(params);
        view.setOnClickListener(new TaskMediaClickListener(this, media));
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearLayoutParams.setMargins(0, 0, DensityUtil.dip2px(getActivity(), 10.0F), 0);
        view.setLayoutParams(linearLayoutParams);
        return view;
    }


    class TaskNoteListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns zero until task is set, so the list shows nothing while loading; ListView
            // only asks getItem and getView for positions below this count.
            return task == null ? 0 : task.notes.size();
        }

        @Override
        public Object getItem(int i) {
            return task.notes.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row stores its ViewHolder as the view's tag, and a reused row takes it back
            // from there.
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.task_details_item, null, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            NoteModel note = task.notes.get(i);
            // A recycled row starts from the layout's own visibility.
            holder.line.setVisibility(View.VISIBLE);
            holder.line1.setVisibility(View.VISIBLE);
            holder.item_icon.setVisibility(View.VISIBLE);
            holder.item_icon1.setVisibility(View.GONE);
            // Row 0 gets the complete icon, a green title and no line above, row 1 gets the blue
            // ongoing icon, and later rows swap to item_icon1. line1 is hidden on the last row:
            // with three notes rows 0 and 1 keep it and row 2 drops it, and with one note row 0
            // shows neither line.
            if (i == 0) {
                holder.line.setVisibility(View.GONE);
                holder.item_icon.setBackgroundResource(R.drawable.icon_complete);
                holder.space_title.setTextColor(getResources().getColor(R.color.color_green));
                if (note != null) {
                    // The container is cleared before refilling because it may still hold media
                    // from the note that a reused row showed before.
                    holder.llAttachmentContainer1.removeAllViews();
                    for (NoteModel.Media media : note.media) {
                        ImageView view1 = createMediaView(media, holder.llAttachmentContainer1);
                        holder.llAttachmentContainer1.addView(view1);
                    }

                }

                if (task.notes.size() < 2) {
                    holder.line1.setVisibility(View.GONE);
                }

            } else if (i == 1) {
                holder.item_icon.setBackgroundResource(R.drawable.icon_ongoing_blue);
                holder.space_title.setTextColor(getResources().getColor(R.color.color_blue));
                // With exactly two notes row 1 is the last row, so its lower line is hidden.
                if (task.notes.size() == 2) {
                    holder.line1.setVisibility(View.GONE);
                }
                if (note != null) {
                    holder.llAttachmentContainer1.removeAllViews();
                    for (NoteModel.Media media : note.media) {
                        ImageView view1 = createMediaView(media, holder.llAttachmentContainer1);
                        holder.llAttachmentContainer1.addView(view1);
                    }
                }

            } else {
                holder.item_icon.setVisibility(View.GONE);
                holder.item_icon1.setVisibility(View.VISIBLE);
                if (i == task.notes.size() - 1) {
                    holder.line1.setVisibility(View.GONE);
                }
                if (note != null) {
                    holder.llAttachmentContainer1.removeAllViews();
                    for (NoteModel.Media media : note.media) {
                        ImageView view1 = createMediaView(media, holder.llAttachmentContainer1);
                        holder.llAttachmentContainer1.addView(view1);
                    }
                }
            }
            //最后一个样式
            if (i == task.notes.size() - 1) {
                // The last note is titled as the operator's submission of the task, and every
                // other row gets the fixed status-update title.
                holder.space_title.setText(note.operator.name + "提交了报修任务");
            } else {
                holder.space_title.setText("报修任务状态更新");
            }
            // The body is hidden when the note has no text and shown again for reused rows whose
            // note does have text.
            if (!TextUtils.isEmpty(note.body)) {
                holder.space_body.setVisibility(View.VISIBLE);
                holder.space_body.setText(note.body);
            } else {
                holder.space_body.setVisibility(View.GONE);
            }

            // Joins the note's relative time, the operator name in quotes and a fixed
            // status-update phrase.
            holder.created_at.setText(DateHelper.formatRelativeTime(note.created_at) + " \"" + note.operator.name + "\"" + "更新任务状态");
            return view;
        }

        /**
         * Holds the views of one task_details_item row, bound by ButterKnife, and is kept in that
         * row's tag.
         */
        class ViewHolder {
            @BindView(R.id.item_icon)
            ImageView item_icon;

            @BindView(R.id.item_icon1)
            ImageView item_icon1;

            @BindView(R.id.space_title)
            TextView space_title;

            @BindView(R.id.space_body)
            TextView space_body;

            @BindView(R.id.created_at)
            TextView created_at;

            @BindView(R.id.line)
            View line;

            @BindView(R.id.line1)
            View line1;

            @BindView(R.id.ll_attachment_container1)
            LinearLayout llAttachmentContainer1;


            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
