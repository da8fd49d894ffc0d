/*
 * Shows a paged, pull-to-refresh list of news items from the news list endpoint, each row with a
 * logo and a title, plus a banner ad and a preloaded interstitial. onCreateView wires the refresh
 * layout and adapter, starts the Mobile Ads SDK, triggers the first load and requests both ads.
 * loadNews fetches one page in the background, then on the UI thread parses it into TextTriple
 * items, appends them and advances page. Tapping a row's image or its title opens the article,
 * sometimes after an interstitial.
 */
package app.common;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.TextTriple;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telreno.xz_en.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public View rootView;
    public RecyclerView recyclerView;
    public NewsAdapter adapter;
    /**
     * Backing list for the adapter: first is the news id passed to the detail screen, second is
     * the title and third is the logo URL. It is only changed on the UI thread.
     */
    public List<TextTriple> newsList = new ArrayList<>();
    /**
     * The next page to request, starting at 1. It is incremented after each parsed response,
     * including an empty one.
     */
    public int page = 1;
    /**
     * The page count reported by the server as "allpage". It starts at 1 so that the first request
     * passes the page <= allPages check.
     */
    public int allPages = 1;
    public RefreshLayout refreshLayout;

    public AdView adView;
    /**
     * Set by NewsInterstitialLoader when the ad loads and reset to null after the ad is shown or
     * fails. Both news click listeners read it.
     */
    public InterstitialAd interstitialAd;

    public NewsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_4, container, false);

        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // pull to refresh
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 with an empty list. The request is asynchronous,
                // so notifyDataSetChanged here only clears the visible rows; the new items arrive
                // later from loadNews.
                page = 1;
                newsList.clear();
                loadNews();
                adapter.notifyDataSetChanged();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Fetches whatever page currently holds, which the previous response has already
                // advanced.
                loadNews();
            }
        });
        // news list
        adapter = new NewsAdapter();
        recyclerView = rootView.findViewById(R.id.myRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // Starts the ads SDK before the ads below are requested. The completion callback is empty,
        // so the ad requests do not wait for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }
        });

        // load news list
        refreshLayout.autoRefresh();
        // for ads
        adView = rootView.findViewById(R.id.newsListAdView);
        // set invisible first, for it isn't loaded at first
        adView.setVisibility(View.GONE);
        // The view stays GONE until NewsAdListener.onAdLoaded shows it, so a banner that fails to
        // load leaves no empty space.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // set ad listener
        adView.setAdListener(new NewsAdListener(this));
        // for interstitial ad loader
        AdRequest adRequest2 = new AdRequest.Builder().build();
        // The interstitial loads asynchronously. Until NewsInterstitialLoader.onAdLoaded runs,
        // interstitialAd stays null and taps skip the ad.
        InterstitialAd.load(
                getContext(), AppConfig.interstitialAdUnitId, adRequest2, new NewsInterstitialLoader(this));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Adapter that reads the outer fragment's newsList directly. Changes to the list appear only
     * after notifyDataSetChanged.
     */
    public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

        // the enclosing fragment, used by the item click listeners
        public final NewsFragment fragment = NewsFragment.this;

        // 获取数据的数量
        @Override
        public int getItemCount() {
            return newsList.size();
        }

        // 创建ViewHolder实例
        @Override
        public NewsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.news_item, viewGroup, false);
            NewsViewHolder viewHolder = new NewsViewHolder(view);
            return viewHolder;
        }

        // 对子项的事件进行绑定
        @Override
        public void onBindViewHolder(NewsViewHolder holder, int position) {
            TextTriple item = newsList.get(position);
            // for img url
            org.xutils.x.image().bind(holder.image, item.third);
            // for title
            holder.title.setText(item.second);
            // The image and the title each get their own listener, built anew on every bind, so a
            // recycled holder always opens the item now at its position.
            holder.image.setOnClickListener(new NewsImageClickListener(this, item));
            holder.title.setOnClickListener(new NewsTitleClickListener(this, item));
        }

        public class NewsViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;
            public TextView title;

            public NewsViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.newsImg);
                title = itemView.findViewById(R.id.newsTitle);
            }
        }
    }

    /**
     * Builds a URL such as ...?page=2 from the current page and enqueues it on a new OkHttpClient.
     * The method returns at once, and the response is handled on OkHttp's worker thread.
     */
    public void loadNews() {
        String url = AppConfig.newsListUrl + "?page=" + this.page;

        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Call call = mOkHttpClient.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read on the worker thread. All list, adapter and view changes
                // are then posted to the UI thread.
                String Json = response.body().string();
                // show message from json
                Activity activity = getActivity();
                if (activity == null) {
                    // the user left the screen before the answer came
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("info:", "数据加载完，生成UI列表");
                        // Stops paging past the last page. For example, with allPages 3, after
                        // three loads page is 4, so the fourth response is ignored and load-more
                        // is switched off.
                        if (page <= allPages) {
                            try {
                                JSONObject jsonResult = new JSONObject(Json);
                                // allPages is overwritten from every response, so the server's
                                // latest count decides when paging ends.
                                allPages = Integer.valueOf(jsonResult.getString("allpage"));
                                JSONArray jsonArray = jsonResult.getJSONArray("list");
                                int dataSize = jsonArray.length();
                                if (dataSize > 0) {
                                    for (int i = 0; i < dataSize; i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        TextTriple item = new TextTriple();
                                        jsonObject.getString("is_video");

                                        item.first = jsonObject.getString("news_id");
                                        item.third = jsonObject.getString("news_logo");
                                        item.second = jsonObject.getString("news_title");
                                        newsList.add(item);
                                    }
                                    // Only a non-empty page notifies the adapter. An empty page
                                    // instead shows a toast and turns off load-more.
                                    adapter.notifyDataSetChanged();
                                    Log.i("info:", "有数据");
                                } else {
                                    Toast.makeText(getContext(), "no more data", Toast.LENGTH_LONG).show();
                                    refreshLayout.setNoMoreData(true);
                                }
                                // page advances after any parsed response. A parse failure skips
                                // this line, so the next load asks for the same page again.
                                ++page;
                            } catch (Exception e) {
                                // Malformed JSON or a missing key lands here and is only logged.
                                Log.i("info:", e.toString());
                                Log.i("info:", "出错");
                            }
                        } else {
                            Toast.makeText(getContext(), "no more data", Toast.LENGTH_LONG).show();
                            refreshLayout.setNoMoreData(true);
                        }
                        // Both finish calls run on every path, so the spinner stops whichever
                        // gesture started the load. The arguments are delays in milliseconds.
                        refreshLayout.finishRefresh(500);
                        refreshLayout.finishLoadMore(200);
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Activity activity = getActivity();
                if (activity == null) {
                    // the user left the screen before the answer came
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("info:", "加载失败");
                        refreshLayout.finishRefresh(500);
                        refreshLayout.finishLoadMore(200);
                    }
                });
            }
        });
    }
}
