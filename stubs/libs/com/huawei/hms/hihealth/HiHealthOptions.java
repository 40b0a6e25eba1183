package com.huawei.hms.hihealth;

import com.huawei.hms.hihealth.data.DataType;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for HMS Health Kit's HiHealthOptions: the data types and access asked for. */
public class HiHealthOptions {
    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    public final List<DataType> dataTypes = new ArrayList<>();

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final HiHealthOptions options = new HiHealthOptions();

        /**
         * This stub drops access; HMS Health Kit keeps it per data type.
         */
        public Builder addDataType(DataType type, int access) {
            options.dataTypes.add(type);
            return this;
        }

        public HiHealthOptions build() {
            return options;
        }
    }
}
