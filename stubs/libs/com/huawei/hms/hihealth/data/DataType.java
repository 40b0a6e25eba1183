package com.huawei.hms.hihealth.data;

import java.util.Arrays;
import java.util.List;

/** Stand-in for HMS Health Kit's DataType: a named type with its fields. */
public class DataType {
    private final String name;
    private final List<Field> fields;

    public DataType(String name, Field... fields) {
        this.name = name;
        this.fields = Arrays.asList(fields);
    }

    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return fields;
    }

    public static class Field {
        private final String name;

        public Field(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
