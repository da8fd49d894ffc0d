/*
 * Builds the settings screen. It shows the installed version name and wires three buttons: one
 * opens the about screen, one offers the app's store link through a plain-text share chooser, and
 * one opens the feedback screen. All the work happens in onCreateView, and the fragment keeps only
 * references to its views.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telreno.xz_en.R;
import com.telreno.xz_en.settings.AboutActivity;
import com.telreno.xz_en.settings.FeedbackActivity;

public class SettingsFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public View rootView;
    public TextView versionText;
    public Button shareButton, aboutButton, feedbackButton;

    public SettingsFragment() {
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
        rootView = inflater.inflate(R.layout.fragment_fragment3, container, false);
        // for version
        versionText = rootView.findViewById(R.id.ver_text);
        Context context = getContext();
        String versionName;
        // Looks up this package's own info. If NameNotFoundException is thrown, the name falls
        // back to empty, and the label reads just "Version: ".
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        versionText.setText("Version: " + versionName);
        // for about us button
        aboutButton = rootView.findViewById(R.id.go_about);
        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is an explicit intent to an activity in this app, with getActivity()
                // supplying the context. The feedback button below works the same way.
                Intent intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
            }
        });
        // for share button
        shareButton = rootView.findViewById(R.id.share_btn);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent();
                // ACTION_SEND with type text/plain lets any app that accepts shared text receive
                // the link.
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=com.telreno.xz_en");

                // createChooser makes the system ask which app to use every time, with the given
                // string as the chooser title.
                startActivity(Intent.createChooser(shareIntent, "TibetanTranslationForAndroid"));
            }
        });
        // feedback
        feedbackButton = rootView.findViewById(R.id.go_feedback);
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
