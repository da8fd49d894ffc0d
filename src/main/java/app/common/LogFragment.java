/*
 * Shows the saved translation history from the local fanyi.db database as a paged list with
 * pull-to-refresh and load-more. A refresh resets currentPage to 1, clears logs and calls
 * loadNextPage. loadNextPage recounts the rows, updates the title and appends the next page,
 * newest id first. Load-more simply calls loadNextPage again. The logs list is shared with
 * LogAdapter and with the clear and row listeners, which change it and notify the adapter. The
 * confirm dialog built here routes its yes button to ClearLogsListener.
 */
package app.common;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.LogEntry;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telreno.xz_en.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class LogFragment extends Fragment {

    public static final int DEFAULT_COUNT = 0;

    /**
     * Backing list for LogAdapter, in newest-first order. Every change to it needs a notify call
     * on the adapter so the RecyclerView stays in step.
     */
    public List<LogEntry> logs = new ArrayList<LogEntry>();
    public TextView titleText;
    public RecyclerView recyclerView;
    public LogAdapter adapter;
    public DbManager db;

    public AlertDialog.Builder confirmDialog;

    public RefreshLayout refreshLayout;

    /**
     * 1-based index of the page loadNextPage fetches next.
     */
    public int currentPage = 1; // 当前页
    public int pageSize = 10; // 每页10条
    /**
     * Recomputed from totalCount on every loadNextPage call.
     */
    public int pageCount;

    public Long totalCount;

    public Button deleteAllButton;
    public View rootView;

    /**
     * Loads one page of history into logs. It needs db, titleText, refreshLayout and adapter, all
     * of which are set in onCreateView.
     */
    public void loadNextPage() {

        try {
            totalCount = this.countLogs();
            titleText.setText(getString(R.string.translation_log) + "( " + totalCount + " ) logs");
            // The double cast keeps the division from truncating. For example, 23 rows with
            // pageSize 10 give ceil(2.3) = 3 pages, so a fourth call takes the else branch and
            // reports no more data. With 0 rows pageCount is 0, and even page 1 goes to the else
            // branch.
            pageCount = (int) Math.ceil((double) totalCount / pageSize);
            if (currentPage <= pageCount) {
                // Page 3 with size 10 skips 20 rows and returns rows 21 to 30.
                int offset = (currentPage - 1) * pageSize;
                // Ordering by id with the flag true gives descending order, so the newest entries
                // come first.
                List< LogEntry> entities = db.selector(LogEntry.class)
                        .orderBy("id", true)
                        .limit(pageSize)
                        .offset(offset)
                        .findAll();
                // A null result is handled like running past the last page.
                if (entities != null) {
                    logs.addAll(entities);
                } else {
                    Toast.makeText(getContext(), "no more data", Toast.LENGTH_LONG).show();
                    refreshLayout.setNoMoreData(true); // 使其不能再继续上拉加载
                }
                adapter.notifyDataSetChanged(); // 通知列表数据变化
                // Reached only when the queries succeed. A DbException leaves currentPage
                // unchanged, so the same page is tried again on the next load.
                currentPage++;
            } else {
                Toast.makeText(getContext(), "no more data", Toast.LENGTH_LONG).show();
                refreshLayout.setNoMoreData(true); // 使其不能再继续上拉加载
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // 可以在 arguments 中传递参数过来
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            // Same database name and version as Tab1Fragment uses to save entries, so both
            // fragments share one LogEntry table. If opening fails, db stays null.
            DbManager.DaoConfig config = new DbManager.DaoConfig().setDbName("fanyi.db").setDbVersion(1);
            db = org.xutils.x.getDb(config);
        } catch (DbException e) {
            Log.i("db_err", e.toString());
        }

        rootView = inflater.inflate(R.layout.fragment_fragment2, container, false);

        titleText = rootView.findViewById(R.id.nav_title);

        deleteAllButton = rootView.findViewById(R.id.delete_all);
        deleteAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirmDialog is assigned later in onCreateView, before any click can arrive.
                // Each tap creates and shows a new dialog from that builder.
                confirmDialog.create().show();
            }
        });

        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        //设置下拉刷新事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 下拉刷新时执行的操作
                currentPage = 1;
                // Clearing before loading makes a refresh re-read from the first page instead of
                // appending duplicates.
                logs.clear();
                loadNextPage();
                // Ends the refresh animation after a 500 ms delay.
                refreshLayout.finishRefresh(500);
            }
        });
        //设置上拉加载事件
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 上拉加载时执行的操作
                loadNextPage(); // 可能需要分多次才能加载全完
                // Ends the load-more animation after 500 ms, whether or not rows were added.
                refreshLayout.finishLoadMore(500);
            }
        });
        // 设置自动刷新
        refreshLayout.autoRefresh(); // 相当于自动下拉刷新

        // The adapter reads the fragment's logs list directly, so it holds no data of its own.
        adapter = new LogAdapter();
        recyclerView = rootView.findViewById(R.id.myRecycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // 使用方式：confirmDialog.create().show();
        confirmDialog = new AlertDialog.Builder(getActivity());

        // 设置标题、内容和按钮
        confirmDialog.setTitle("System message");
        confirmDialog.setMessage("Are you sure delete all logs ?");

        CancelDialogListener cancelListener = new CancelDialogListener(this);
        confirmDialog.setNegativeButton(R.string.no, cancelListener);

        // Both dialog listeners get this fragment so they can reach db, logs, adapter and
        // titleText.
        ClearLogsListener clearListener = new ClearLogsListener(this);
        confirmDialog.setPositiveButton(R.string.yes, clearListener);

        confirmDialog.create();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns the LogEntry row count, or 0 if the query throws. This keeps loadNextPage's page
     * maths working on a non-null value.
     */
    public final Long countLogs() {
        Long totalCount = new Long(0);
        try {
            totalCount = db.selector(LogEntry.class).count();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return totalCount;
    }

    /**
     * 翻译记录列表的适配器
     */
    public class LogAdapter extends RecyclerView.Adapter<LogAdapter.LogViewHolder> {

        // 供列表项监听器访问所在的 fragment
        public LogFragment getFragment() {
            // Gives listeners that hold only the adapter a way back to the fragment and its
            // activity.
            return LogFragment.this;
        }

        @Override
        public LogViewHolder onCreateViewHolder(
                ViewGroup parent, int viewType) {
            return new LogViewHolder(
                    LayoutInflater.from(getActivity())
                            .inflate(R.layout.log_item, parent, false)
            );
        }

        @Override
        public void onBindViewHolder(
                LogViewHolder holder, final int position) {
            // position indexes the shared logs list directly, in the same order it was loaded.
            final LogEntry logEntry = logs.get(position);
            holder.inputText.setText(logEntry.getText1());
            holder.resultText.setText(logEntry.getText2());
            holder.timeText.setText(logEntry.getFyTime());

            // New listeners are attached on every bind, so a recycled holder's buttons act on the
            // entry now shown in it rather than on an earlier one.
            holder.copyButton.setOnClickListener(new CopyLogListener(this, logEntry));
            holder.deleteButton.setOnClickListener(new DeleteLogListener(this, position));

        }

        @Override
        public int getItemCount() {
            // Tracks the shared list, so the row count follows every load, refresh and clear.
            return logs.size();
        }

        public class LogViewHolder
                extends RecyclerView.ViewHolder {
            public TextView inputText;
            public TextView resultText;
            public TextView timeText;
            public Button deleteButton;
            public Button copyButton;


            /**
             * Looks up the row's views once per holder, so binding only sets text and listeners.
             */
            public LogViewHolder(View view) {
                super(view);
                inputText = view.findViewById(R.id.text1);
                resultText = view.findViewById(R.id.text2);
                timeText = view.findViewById(R.id.text3);
                deleteButton = view.findViewById(R.id.del_btn);
                copyButton = view.findViewById(R.id.item_copy_btn);
            }
        }
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


}
