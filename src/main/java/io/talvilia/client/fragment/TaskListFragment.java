/*
 * Shows the member's repair tasks in a pull-to-refresh list. Every load (on view creation, on a
 * pull, or on a resume while needRefresh is set) enqueues the tasks request with a
 * TaskListLoadCallback given this fragment. The adapter reads the shared tasks list on each count
 * and bind. dismissLoading also ends the list's refresh state, and load-more is ended at once
 * without any request.
 */
package io.talvilia.client.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.model.AttachmentModel;
import io.talvilia.client.model.NoteModel;
import io.talvilia.client.model.TaskModel;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.util.DateHelper;
import io.talvilia.client.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 报修列表: the member's repair tasks, newest first, pulled down to refresh; the add button reports
 * a new one.
 */
public class TaskListFragment extends CustomerBaseFragment implements XRecyclerView.LoadingListener {
    /** Set when a task was created, so the list reloads when shown again. */
    public static boolean needRefresh;

    /**
     * Both views are assigned by TaskListFragmentBinding in onCreateView and are null before it
     * runs.
     */
    XRecyclerView mRecylerView;
    RelativeLayout mToolBar;
    /**
     * Shared with the inner adapter; it starts empty, so the list shows no rows before the first
     * load.
     */
    List<TaskModel> tasks = new ArrayList<>();
    TaskListAdapter adapter;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_list, container, false);
        // Must come first: mToolBar and mRecylerView are used on the following lines.
        unbinder = new TaskListFragmentBinding<>(this, Finder.VIEW, view);
        setTitle(mToolBar, "报修");
        adapter = new TaskListAdapter();
        adapter.fragment = this;
        mRecylerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecylerView.setAdapter(adapter);
        mRecylerView.setLoadingListener(this);
        // The indicator shown here is hidden through dismissLoading, which is overridden below to
        // also end the pull-refresh state.
        showLoading();
        loadTasks();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh is only read here; this fragment never resets it.
        if (needRefresh) {
            loadTasks();
        }
    }

    void loadTasks() {
        // Each call starts a new asynchronous request, so a pull during the first load leads to
        // two requests, each with its own callback.
        getApiService().getTasks().enqueue(new TaskListLoadCallback(this));
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // Every loading dismissal also ends a pull-to-refresh, whichever path started the load.
        mRecylerView.refreshComplete();
    }

    @Override
    public void onRefresh() {
        loadTasks();
    }

    @Override
    public void onLoadMore() {
        // No further page is fetched; the footer is closed at once so the list doesn't stay in the
        // loading-more state.
        mRecylerView.loadMoreComplete();
    }

    public void onAddTaskClicked(View view) {
        // Opens the create screen with no arguments; the list reloads on resume only when
        // needRefresh is set.
        ActivityLauncher.startFragment(getActivity(), TaskCreateFragment.class.getName(), null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Inner class, so it reads the fragment's tasks and getActivity directly; the fragment field
     * is set after construction.
     */
    class TaskListAdapter extends RecyclerView.Adapter<TaskViewHolder> {
        TaskListFragment fragment;

        @Override
        public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TaskViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_task, parent, false));
        }

        @Override
        public void onBindViewHolder(TaskViewHolder holder, int position) {
            final TaskModel task = tasks.get(position);
            holder.title_text.setText(task.subject);
            // With a null state the text and background are left as they were.
            if (task.state != null) {
                holder.state.setText(task.state.name);
                holder.state.setBackgroundResource(task.state.bgRes);
            }
            holder.tvCreatedAt.setText(DateHelper.formatRelativeTime(task.created_at));
            // A task without a location shows an empty line.
            holder.location_name.setText(task.location != null ? task.location.name : "");
            NoteModel note = task.getFirstNote();
            holder.tvFirstNote.setText(note != null ? note.body : "");
            // Cleared first because rows are reused; otherwise a reused row would keep the
            // thumbnails of the task it showed before.
            holder.llAttachmentContainer.removeAllViews();
            if (task.hasAttachments()) {
                for (AttachmentModel attachment : task.attachments) {
                    ImageView image = (ImageView) LayoutInflater.from(getActivity()).inflate(R.layout.item_task_image, holder.llAttachmentContainer, false);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image.getLayoutParams();
                    // A 10 dp right margin between thumbnails, turned into pixels for the device's
                    // density.
                    params.setMargins(0, 0, DensityUtil.dip2px(getActivity(), 10.0F), 0);
                    loadImage(attachment.url, image);
                    image.setOnClickListener(new AttachmentClickListener2(this, attachment));
                    holder.llAttachmentContainer.addView(image);
                }
            }
            // task is final so the anonymous listener can capture it; the detail screen gets only
            // the id under TAG_TASK_MODEL, not the model.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TAG_TASK_MODEL", task.id);
                    ActivityLauncher.startFragment(getActivity(), TaskDetailFragment.class.getName(), bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return tasks.size();
        }
    }

    /**
     * Its views are filled by TaskViewHolderBinding in the constructor; the binder it returns is
     * not kept.
     */
    class TaskViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llAttachmentContainer;
        TextView tvFirstNote;
        TextView tvCreatedAt;
        TextView location_name;
        TextView title_text;
        TextView state;

        TaskViewHolder(View itemView) {
            super(itemView);
            new TaskViewHolderBinding<>(this, Finder.VIEW, itemView);
        }
    }
}
