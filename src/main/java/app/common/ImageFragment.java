/*
 * Shows a paged, pull-to-refresh list of images from the image list endpoint, with a banner ad and
 * a preloaded interstitial. onCreateView wires the refresh layout, the adapter and both ads, then
 * starts an automatic refresh. A refresh resets page to 1 and clears imageList before calling
 * loadImages, while load-more just calls loadImages again. loadImages fetches one page in the
 * background, then on the UI thread parses it, appends TextPair items, updates allPages and
 * advances page. Each row shows the small image, and its click listener carries the full image
 * URL.
 */
package app.common;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.TextPair;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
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

public class ImageFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public View rootView;
    public RecyclerView recyclerView;
    public ImageAdapter adapter;
    /**
     * Backing list for the adapter: first is the full image URL and second the small one. It is
     * only changed on the UI thread, because parsing is posted there before items are added.
     */
    public List<TextPair> imageList = new ArrayList<>();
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
     * Set by ImageInterstitialLoader when the ad loads and reset to null after the ad is shown or
     * fails. ImageClickListener reads it.
     */
    public InterstitialAd interstitialAd;

    public ImageFragment() {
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
        rootView = inflater.inflate(R.layout.fragment_5, container, false);

        refreshLayout = rootView.findViewById(R.id.imgRefreshLayout);
        // pull to refresh
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 with an empty list. The request is asynchronous,
                // so notifyDataSetChanged here only clears the visible rows; the new items arrive
                // later from loadImages.
                page = 1;
                imageList.clear();
                loadImages();
                adapter.notifyDataSetChanged();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Fetches whatever page currently holds, which the previous response has already
                // advanced.
                loadImages();
            }
        });
        // image list
        adapter = new ImageAdapter();
        recyclerView = rootView.findViewById(R.id.imgRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // load image list
        refreshLayout.autoRefresh();
        // for ads
        adView = rootView.findViewById(R.id.imgListAdView);
        // set invisible first, for it isn't loaded at first
        adView.setVisibility(View.GONE);
        // The view stays GONE until ImageAdListener.onAdLoaded shows it, so a banner that fails to
        // load leaves no empty space.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // set ad listener
        adView.setAdListener(new ImageAdListener(this));
        // for interstitial ad loader
        AdRequest adRequest2 = new AdRequest.Builder().build();
        // The interstitial loads asynchronously. Until ImageInterstitialLoader.onAdLoaded runs,
        // interstitialAd stays null and image taps skip the ad.
        InterstitialAd.load(
                getContext(),
                AppConfig.interstitialAdUnitId,
                adRequest2,
                new ImageInterstitialLoader(this));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Adapter that reads the outer fragment's imageList directly. Changes to the list appear only
     * after notifyDataSetChanged.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

        // the enclosing fragment, used by the item click listener
        public final ImageFragment fragment = ImageFragment.this;

        // 获取数据的数量
        @Override
        public int getItemCount() {
            return imageList.size();
        }

        // 创建ViewHolder实例
        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.img_item, viewGroup, false);
            ImageViewHolder viewHolder = new ImageViewHolder(view);
            return viewHolder;
        }

        // 对子项的事件进行绑定
        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            // The row binds the small image URL (second), while the full URL (first) travels to
            // the detail screen through the click listener.
            TextPair item = imageList.get(position);
            // for img url
            org.xutils.x.image().bind(holder.image, item.second);
            // A new listener is built on every bind, so a recycled holder always opens the item
            // now at its position.
            holder.image.setOnClickListener(new ImageClickListener(this, item));
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;

            public ImageViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.imgListImageView);
            }
        }
    }

    /**
     * Builds a URL such as ...?page=2 from the current page and enqueues it on a new OkHttpClient.
     * The method returns at once, and the response is handled on OkHttp's worker thread.
     */
    public void loadImages() {
        String url = AppConfig.imageListUrl + "?page=" + this.page;
        Log.i("api=", url);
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
                                        TextPair item = new TextPair();
                                        // image url
                                        item.first = jsonObject.getString("img_url");
                                        // small image url
                                        item.second = jsonObject.getString("img_url_small");

                                        jsonObject.getString("img_title");
                                        imageList.add(item);
                                    }
                                } else {
                                    Toast.makeText(getContext(), "no more data", Toast.LENGTH_LONG).show();
                                    refreshLayout.setNoMoreData(true);
                                }
                                // page advances after any parsed response. A parse failure leaves
                                // page unchanged, so the next load asks for the same page again.
                                ++page;
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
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
                        refreshLayout.finishRefresh(500);
                        refreshLayout.finishLoadMore(200);
                    }
                });
            }
        });
    }
}
