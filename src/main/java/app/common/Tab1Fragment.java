/*
 * Runs the translation screen. It pairs Tibetan ("ti") on one side with a language chosen from a
 * popup menu on the other, plus an input box and a result box. Tapping translate checks the input,
 * signs it with an MD5 hex digest of the text plus a salt, and posts it with the language codes
 * and a seconds timestamp through OkHttp. TranslateCallback then fills the result box and saves a
 * LogEntry through saveRecord. isSourceLeft, fromLang and langMenu are shared between onClick and
 * onMenuItemClick and change together when the sides swap. onCreate starts loading an interstitial
 * ad that translate taps may show.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.logging.LogEntry;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.telreno.xz_en.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class Tab1Fragment extends Fragment implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public Button leftLangButton;
    public Button rightLangButton;
    public Button translateButton;
    public Button hideKeyboardButton;
    public Button centerButton;
    public Button clearButton;
    public EditText inputEdit;
    public EditText resultEdit;
    public ProgressBar progressBar;
    /**
     * Opened in onCreateView and used by saveRecord. It stays null if opening fails.
     */
    public DbManager db;
    /**
     * Rebuilt by showLanguageMenu whenever the sides swap, so it drops down under the button for
     * the non-Tibetan language.
     */
    public PopupMenu langMenu;
    /**
     * Holds a menu language code. It is used as the source when isSourceLeft is true and as the
     * target otherwise.
     */
    public String fromLang; // 记录用户选择的语言
    public boolean isSourceLeft = true; // 标记代表源语言的 Button 是否在左边
    public Button copyButton;
    public View rootView;
    /**
     * sourceLang and targetLang are set on each translate tap from fromLang and isSourceLeft.
     */
    public String sourceLang;
    public String targetLang;

    // 插页式广告
    public InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fragment1, container, false);
        leftLangButton = rootView.findViewById(R.id.left_btn);
        leftLangButton.setOnClickListener(this);
        centerButton = rootView.findViewById(R.id.center_btn);
        centerButton.setOnClickListener(this);
        rightLangButton = rootView.findViewById(R.id.right_btn);
        rightLangButton.setOnClickListener(this);

        translateButton = rootView.findViewById(R.id.btn1);
        translateButton.setOnClickListener(this);
        hideKeyboardButton = rootView.findViewById(R.id.btn2);
        hideKeyboardButton.setOnClickListener(this);
        copyButton = rootView.findViewById(R.id.copy_btn);
        copyButton.setOnClickListener(this);
        // Stays hidden until a translation arrives; TranslateCallback makes it visible.
        copyButton.setVisibility(View.INVISIBLE);

        clearButton = rootView.findViewById(R.id.clear_btn);
        clearButton.setOnClickListener(this);

        inputEdit = rootView.findViewById(R.id.edit1);
        inputEdit.setHorizontallyScrolling(false); // 设置自动换行
        inputEdit.setSingleLine(false);// 设置多行模式
        resultEdit = rootView.findViewById(R.id.edit2);
        progressBar = rootView.findViewById(R.id.progressBar);

        // Anchors the menu to the left button to match isSourceLeft starting as true.
        showLanguageMenu(leftLangButton);

        // Default code until a menu item is picked, the same code onMenuItemClick uses for
        // English.
        fromLang = "en";

        // 打开数据库
        try {
            // Same database name and version as LogFragment, so saved translations appear in the
            // history list.
            DbManager.DaoConfig config = new DbManager.DaoConfig().setDbName("fanyi.db").setDbVersion(1);
            db = org.xutils.x.getDb(config);
        } catch (DbException e) {
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }

        // The completion listener is empty, so nothing waits for initialization before the ad load
        // below.
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();

        // AdLoadCallback writes the loaded ad into interstitialAd. Until then the field is null
        // and translate taps only log.
        InterstitialAd.load(getContext(), AppConfig.interstitialAdUnitId, adRequest,
                new AdLoadCallback(this)); // 插页式广告
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Static and given the fragment explicitly so TranslateCallback can call it from its UI-thread
     * runnable. It stores input, result and a local timestamp. Storage errors are printed and not
     * rethrown.
     */
    public static void saveRecord(Tab1Fragment fragment, String text1, String text2) {
        try {
            // 记录数据到数据库
            LogEntry logEntry = new LogEntry();
            logEntry.setText1(text1);
            logEntry.setText2(text2);
            Date date=new Date();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd :HH:mm:ss");//设置日期格式
            logEntry.setFyTime(df.format(date));
            fragment.db.save(logEntry);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The left button always opens the menu, but it only has a listener while the source side
        // is on the left.
        if (v.getId() == R.id.left_btn) {
            langMenu.show();
        } else if (v.getId() == R.id.right_btn) {
            if (isSourceLeft) { // 源语言在左边时右边固定为藏文
                return;
            }
            langMenu.show();
        } else if (v.getId() == R.id.center_btn) {
            // Swaps sides. The menu is re-anchored to the button that now holds the chosen
            // language, and only that button keeps a listener. Its label moves across while the
            // other button shows Tibetan. The else branch mirrors this.
            if (isSourceLeft) {
                isSourceLeft = false;
                this.showLanguageMenu(rightLangButton);
                leftLangButton.setOnClickListener(null);
                rightLangButton.setOnClickListener(this);
                rightLangButton.setText(leftLangButton.getText());
                leftLangButton.setText("Tibetan");
            } else {
                isSourceLeft = true;
                this.showLanguageMenu(leftLangButton);
                leftLangButton.setOnClickListener(this);
                rightLangButton.setOnClickListener(null);
                leftLangButton.setText(rightLangButton.getText());
                rightLangButton.setText("Tibetan");
            }
        } else if (v.getId() == R.id.btn1) {

            String inputString = inputEdit.getText().toString();
            // Empty input only shows a toast, and no request is sent.
            if (inputString.equals("")) {
                Toast toast = Toast.makeText(getActivity(), "Enter Text Please", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (inputString.length() > 500) {
                Toast toast = Toast.makeText(getActivity(), "Please do not exceed 500 characters", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                // 焦点转换为结果区
                inputEdit.clearFocus();
                // Hidden again by TranslateCallback on the UI thread after either success or
                // failure.
                progressBar.setVisibility(View.VISIBLE);
                this.hideKeyboard();
                Date date = new Date();
                long timestamp = date.getTime();
                // Milliseconds become whole seconds for the ts field.
                long second = timestamp / 1000;
                int timearr = Integer.valueOf(String.valueOf(second));
                // 签名原文：输入内容加盐
                String text = inputString + "SIGN_SALT_PLACEHOLDER";
                String localSign = "";
                if (!TextUtils.isEmpty(text)) {
                    try {
                        // 创建一个提供信息摘要算法的对象，初始化为md5算法对象
                        MessageDigest md = MessageDigest.getInstance("MD5");
                        // getBytes uses the platform default charset, UTF-8 on Android, so
                        // non-ASCII input is hashed as UTF-8 bytes.
                        byte[] bs = md.digest(text.getBytes());
                        StringBuilder hexString = new StringBuilder();
                        // 遍历哈希数组字节
                        for (byte b : bs) {
                            int temp = b & 0xff; // 转为无符号值
                            String tmpStr = Integer.toHexString(temp);
                            // Integer.toHexString drops leading zeros, so 0x0a gives "a" and is
                            // padded to "0a". This keeps each byte at two characters and a
                            // successful MD5 sign at 32 hex characters.
                            if (tmpStr.length() == 1) {
                                hexString.append("0").append(tmpStr);
                            } else {
                                hexString.append(tmpStr);
                            }
                        }
                        localSign = hexString.toString();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                }

                // With the source on the left the request runs from fromLang to ti; for example,
                // "fr" gives from=fr, to=ti. When swapped it runs from ti to fromLang.
                if (isSourceLeft) {
                    sourceLang = fromLang;
                    targetLang = "ti";
                } else {
                    sourceLang = "ti";
                    targetLang = fromLang;
                }

                String versionName = "";
                Context context = getContext();
                String packageName = context.getPackageName();
                PackageManager manager = context.getPackageManager();
                try {
                    // versionName falls back to an empty string if the package lookup fails.
                    versionName = manager.getPackageInfo(packageName, 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    versionName = "";
                }

                // The User-Agent becomes brand, model and Android release, then "|" and the app
                // version.
                String theApp = Build.BRAND + " " + Build.MODEL + "  Android " + Build.VERSION.RELEASE;
                String tmpUa = theApp;
                tmpUa+= "|" + versionName;

                OkHttpClient client = new OkHttpClient();
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("fanyi_str", inputString);
                builder.add("from", sourceLang);
                builder.add("to", targetLang);
                builder.add("sign", localSign);
                builder.add("ts", timearr+"");
                FormBody body = builder.build();

                Request.Builder postBuilder = new Request.Builder();
                postBuilder.addHeader("User-Agent", tmpUa);
                postBuilder.url(AppConfig.translateUrl);
                // Sends the form fields as a POST body to AppConfig.translateUrl.
                postBuilder.method("POST", body);

                Call call = client.newCall(postBuilder.build()); // 创建请求队列 的单元
                // enqueue runs the call off the UI thread. TranslateCallback reads the input text
                // in its constructor here, so edits made while waiting do not change what is
                // saved.
                call.enqueue(new TranslateCallback(this));

            }
            // This check sits outside the validation branches, so it runs on every translate tap,
            // including taps whose input was rejected.
            if (AppConfig.randomInt(2) == 1) {
                Log.i("show_ad", "yes");
                // 插页式广告 展示广告
                if (interstitialAd != null) {
                    interstitialAd.show(getActivity());
                } else {
                    Log.d("admob_error", "The interstitial wasn't loaded yet.");
                }
            }
        } else if (v.getId() == R.id.btn2) {
            this.hideKeyboard();
        } else if (v == copyButton) {
            AppConfig.copyToClipboard(getActivity(), resultEdit.getText().toString());
        } else if (v == clearButton) {
            // Clears only the input; the result box keeps its text.
            inputEdit.setText("");
        }
    }

    //隐藏虚拟键盘
    public void hideKeyboard() {
        Log.i("隐藏键盘", "aaaaaaa");
        // Uses the root view's window token, so the keyboard is hidden whichever field has focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public final void showLanguageMenu(View anchorView) {
        // Each call builds a new menu and replaces the old one in langMenu, with clicks going to
        // this fragment's onMenuItemClick.
        langMenu = new PopupMenu(getActivity(), anchorView);
        langMenu.getMenuInflater().inflate(R.menu.menu1, langMenu.getMenu());
        langMenu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Button languageButton;
        // The chosen label goes on whichever button is currently the non-Tibetan side.
        if (isSourceLeft) {
            languageButton = leftLangButton;
        } else {
            languageButton = rightLangButton;
        }
        switch (item.getItemId()) {
            case R.id.ja:
                languageButton.setText("日本語 ▼");
                fromLang = "ja";
                break;
            case R.id.fr:
                languageButton.setText("Français ▼");
                fromLang = "fr";
                break;
            case R.id.hi:
                languageButton.setText("हिन्दी ▼");
                fromLang = "hi";
                break;
            case R.id.zh1:
                languageButton.setText("简体中文 ▼");
                fromLang = "zh";
                break;
            case R.id.zh2:
                languageButton.setText("繁体中文 ▼");
                // Traditional Chinese is sent as "cht", while simplified Chinese is sent as "zh".
                fromLang = "cht";
                break;
            // Any other item, including the English entry, resets the choice to English.
            default:
                languageButton.setText("English ▼");
                fromLang = "en";
        }
        // Returning false reports the click as not consumed.
        return false;
    }

    /**
     * bundle 暂时没用
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
}
