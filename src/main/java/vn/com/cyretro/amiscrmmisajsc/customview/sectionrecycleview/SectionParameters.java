/*
 * The Builder collects the layout resource IDs of a section's header and item rows, and build
 * copies them into final fields that StatelessSection reads from within the package.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.sectionrecycleview;

/**
 * @Class Name : SectionParameters
 * @Description : Row layouts of a StatelessSection, made with builder().
 */
public class SectionParameters {

    final int itemResourceId;
    final int headerResourceId;

    private SectionParameters(Builder builder) {
        this.itemResourceId = builder.itemResourceId;
        this.headerResourceId = builder.headerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * An ID that is never set stays 0; calling a setter again overwrites it, and each build
         * makes a new snapshot.
         */
        private int itemResourceId;
        private int headerResourceId;

        public Builder itemResourceId(int itemResourceId) {
            this.itemResourceId = itemResourceId;
            return this;
        }

        public Builder headerResourceId(int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
