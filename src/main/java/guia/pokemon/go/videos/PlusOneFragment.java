/*
 * Fragment that shows a +1 button pointing at the app's store page. The layout is inflated in
 * onCreateView, the optional "param1" and "param2" arguments are read in onCreate, and the button
 * is initialised in onResume, after the view exists, with a URL built from the host activity's
 * package name.
 */
package guia.pokemon.go.videos;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.plus.PlusOneButton;

public class PlusOneFragment extends Fragment {


    /**
     * Rebuilt on each onResume, so it holds an empty string until the fragment first resumes.
     */
    String shareUrl = "";
    private PlusOneButton plusOneButton;
    private PlusOneCallback plusOneCallback;
    private String firstParam;
    private String secondParam;
    private Activity attachedActivity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bun) {
        // Inflate the layout for this fragment.
        View view = inflater.inflate(R.layout.fragment_plus_one, container,
                false);
        plusOneButton = (PlusOneButton) view.findViewById(R.id.plus_one_button);

        return view;

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the host activity passed by the platform; onDetach does not clear this reference.
        this.attachedActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // When getArguments() returns null, both params stay null.
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }

    }


    @Override
    public void onDetach() {
        super.onDetach();
        plusOneCallback = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        shareUrl = "https://market.android.com/details?id=" + getActivity().getPackageName();
        // Runs on every resume; plusOneButton is set in onCreateView, which the fragment lifecycle
        // calls before onResume.
        this.plusOneButton.initialize(shareUrl, 0);
    }


}
