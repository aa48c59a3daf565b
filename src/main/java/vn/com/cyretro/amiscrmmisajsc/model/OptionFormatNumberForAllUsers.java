/*
 * Combines one GlobalSeparator with a list of FormatNumberConfig entries stored in
 * IndividualSeparator. The field GlobalSeparator shares its type's name, which Java allows because
 * fields and types live in separate namespaces.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import java.util.List;

public class OptionFormatNumberForAllUsers {
    private GlobalSeparator GlobalSeparator;
    private List<FormatNumberConfig> IndividualSeparator;

    public GlobalSeparator getGlobalSeparator() {
        return GlobalSeparator;
    }

    public List<FormatNumberConfig> getIndividualSeparator() {
        return IndividualSeparator;
    }

    public void setGlobalSeparator(GlobalSeparator globalSeparator) {
        GlobalSeparator = globalSeparator;
    }

    public void setIndividualSeparator(List<FormatNumberConfig> individualSeparator) {
        IndividualSeparator = individualSeparator;
    }
}
