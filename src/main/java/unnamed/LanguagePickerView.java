/*
 * Lets the user pick an interface language from a fixed grid of locale tags, then saves it on
 * confirm and notifies the manager. loadLanguageList builds the list and preselects any saved
 * language. A grid tap updates selectedLanguage and enables the confirm button. onClick hides the
 * picker, saves the tag and sends message 10004 carrying it. initViews must run before any click,
 * since it creates the adapter and wires both listeners.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class LanguagePickerView extends BaseView {
    private LinearLayout container;
    private GridView languageGrid;
    private Button confirmButton;
    private List<String> languageList;
    private LanguageAdapter languageAdapter;
    /**
     * Empty means nothing is chosen, and the confirm button stays disabled while it is empty.
     */
    private String selectedLanguage = "";

    public LanguagePickerView(@NonNull ComponentManager manager, @NonNull LayoutInflater inflater, ViewGroup parentView) {
        super(manager, inflater, parentView);
        inflate(R.layout.view_language_picker, inflater, parentView);
    }

    @Override
    public void initViews() {
        container = view.findViewById(R.id.container);
        languageGrid = view.findViewById(R.id.language_grid);
        confirmButton = view.findViewById(R.id.start_button);
        confirmButton.setOnClickListener(this);
        languageAdapter = new LanguageAdapter(manager, loadLanguageList());
        languageGrid.setAdapter(languageAdapter);
        languageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                VdsAgent.onItemClick(this, adapterView, v, position, id);
                // position indexes languageList directly, so the adapter must show the entries in
                // the order loadLanguageList built them.
                selectedLanguage = languageList.get(position);

                // "en-AR" means English with Egypt as the country
                if (selectedLanguage.equals("en-AR")) {
                    // The country is set at tap time, before confirm, and stays set even if
                    // another row is tapped afterwards.
                    AppConfig.setCountry("EG");
                    // The tag is replaced before it is saved, so "en-AR" itself never reaches
                    // saveLanguage, while the grid still highlights the tapped row.
                    selectedLanguage = "en-US";
                }
                languageAdapter.setSelectedPosition(position);
                confirmButton.setEnabled(true);
            }
        });
        // At start the button is enabled only when loadLanguageList found a saved language.
        confirmButton.setEnabled(!TextUtils.isEmpty(selectedLanguage));
    }

    private List<String> loadLanguageList() {
        languageList = new ArrayList<>();
        languageList.add("en-US");
        languageList.add("en-AR");
        languageList.add("ja-JP");
        languageList.add("ar-EG");
        languageList.add("fr-FR");
        languageList.add("zh-TW");
        languageList.add("ko-KR");
        languageList.add("zh-HK");
        languageList.add("zh-CN");
        languageList.add("ru-RU");
        languageList.add("vi-VN");
        languageList.add("es-ES");
        languageList.add("pt-PT");
        languageList.add("id-ID");
        languageList.add("th-TH");
        languageList.add("ms-MY");
        // A saved language other than "auto" moves to the front and becomes the selection.
        // remove(Object) drops its old entry, so a saved "fr-FR" gives
        // ["fr-FR","en-US","en-AR","ja-JP",...] with 16 entries, while a tag not in the list is
        // added as a 17th.
        if (!TextUtils.isEmpty(AppConfig.language) && !AppConfig.language.equals("auto")) {
            languageList.remove(AppConfig.language);
            languageList.add(0, AppConfig.language);
            selectedLanguage = AppConfig.language;
        }
        return languageList;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.start_button:
                container.setVisibility(View.GONE);
                // The language is saved before message 10004 is sent with the tag.
                AppConfig.saveLanguage(selectedLanguage);
                manager.sendMessage(manager.obtainMessage(10004, selectedLanguage));
                break;
        }
    }
}
