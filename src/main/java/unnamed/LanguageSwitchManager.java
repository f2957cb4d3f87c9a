package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixdevex.base.BaseFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The language switch: the app's languages with a check on the saved one; a tap saves the chosen
 * one (AppConfig.saveLanguage) and goes back.
 */
public class LanguageSwitchManager extends ComponentManager implements AdapterView.OnItemClickListener {

    private final List<String> languages;

    public LanguageSwitchManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        languages = Arrays.asList(getContext().getResources().getStringArray(R.array.language_tags));
        final LanguageAdapter adapter = new LanguageAdapter(this, languages);
        adapter.setSelectedPosition(languages.indexOf(AppConfig.language));
        attachView(new BaseView(this, inflater, container) {
            {
                view = new ListView(context);
            }

            @Override
            public void initViews() {
                ((ListView) view).setAdapter(adapter);
                ((ListView) view).setOnItemClickListener(LanguageSwitchManager.this);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        String language = languages.get(position);
        // As on the guest's language picker, "en-AR" is English with Egypt as the country.
        if (language.equals("en-AR")) {
            AppConfig.setCountry("EG");
            language = "en-US";
        }
        AppConfig.saveLanguage(language);
        activity.finish();
    }
}
