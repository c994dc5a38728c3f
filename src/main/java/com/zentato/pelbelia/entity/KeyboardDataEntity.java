/*
 * Wraps a list of key entries, each pairing an int function code with an int key code. DataDTO
 * exposes both fields publicly as well as through getters and setters.
 */
package com.zentato.pelbelia.entity;

import java.util.List;

public class KeyboardDataEntity {
    private List<DataDTO> op;

    public List<DataDTO> getOp() {
        return op;
    }

    public void setOp(List<DataDTO> op) {
        this.op = op;
    }

    public static class DataDTO {
        public int func;
        public int key;

        public int getFunc() {
            return func;
        }

        public int getKey() {
            return key;
        }

        public void setFunc(int func) {
            this.func = func;
        }

        public void setKey(int key) {
            this.key = key;
        }
    }
}
