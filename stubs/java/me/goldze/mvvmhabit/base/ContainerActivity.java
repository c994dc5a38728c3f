// Stands in for MVVMHabit (me.goldze.mvvmhabit): an activity that shows one fragment, named by its
// canonical class name in the extra "fragment", with the Bundle of the extra "bundle" as the fragment's
// arguments (BaseViewModel/BaseFragment/BaseActivity.startContainerActivity fill both). The back key
// goes to the fragment's back stack first, then finishes. The fragment fills the activity's content
// view (android.R.id.content).
package me.goldze.mvvmhabit.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class ContainerActivity extends AppCompatActivity {
    /** Extra: the canonical class name of the fragment to show. */
    public static final String FRAGMENT = "fragment";
    /** Extra: the Bundle handed to the fragment as its arguments. */
    public static final String BUNDLE = "bundle";
    private static final String FRAGMENT_TAG = "content_fragment_tag";

    /** An intent that opens the fragment with the arguments (null for none) in a ContainerActivity. */
    public static Intent intent(Context context, String canonicalName, Bundle bundle) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra(FRAGMENT, canonicalName);
        if (bundle != null) {
            intent.putExtra(BUNDLE, bundle);
        }
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = initFromIntent(getIntent());
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment, FRAGMENT_TAG)
                    .commitNow();
        }
    }

    protected Fragment initFromIntent(Intent data) {
        if (data == null) {
            throw new IllegalArgumentException("ContainerActivity needs the intent naming its fragment");
        }
        String fragmentName = data.getStringExtra(FRAGMENT);
        if (fragmentName == null || fragmentName.isEmpty()) {
            throw new IllegalArgumentException("ContainerActivity needs the extra \"" + FRAGMENT + "\" (fragment class name)");
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), fragmentName);
        Bundle args = data.getBundleExtra(BUNDLE);
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
