package unnamed;

import com.ixdevex.uplive.model.db.LabelConfigInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user labels' badges as the server last described them, by label code.
 */
public class LabelConfigManager {

    private static final Map<String, LabelConfigInfo> CONFIGS = new HashMap<>();

    public static void setLabelConfigs(List<LabelConfigInfo> configs) {
        for (LabelConfigInfo config : configs) {
            CONFIGS.put(config.getCode(), config);
        }
    }

    public LabelConfigInfo getLabelConfig(String code) {
        return CONFIGS.get(code);
    }
}
