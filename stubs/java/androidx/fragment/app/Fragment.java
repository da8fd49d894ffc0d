// Stand-in for androidx's Fragment under the shortened member names the app calls; it hands
// on to the framework's android.app.Fragment, which does the lifecycle and view work.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.k.b.e_2;
import b.k.b.r;

public class Fragment extends android.app.Fragment {
    /** The arguments. */
    public Bundle g;
    /** Set by the overrides, as androidx checks that super was called. */
    public boolean D;
    /** The host activity while attached, else null. */
    public Activity t;
    /** True once added. */
    public boolean l;
    /** The manager it was added through. */
    public r s;

    public void S(Bundle savedInstanceState) {
    }

    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void M(Bundle savedInstanceState) {
    }

    public void Y() {
    }

    public e_2 r() {
        return (e_2) getActivity();
    }

    public Context u() {
        return getContext();
    }

    public String H(int resId) {
        return getString(resId);
    }

    public void B0(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        t = getActivity();
        l = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        t = null;
        l = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        g = getArguments();
        S(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return V(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        M(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Y();
    }
}
