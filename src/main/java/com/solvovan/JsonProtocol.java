package com.solvovan;

/**
 * Holds the JSON wire format of the use cases that answer in JSON instead of protobuf.
 * The private constructor means it is never instantiated.
 */
public final class JsonProtocol {
    private JsonProtocol() {
    }

    /**
     * The JSON answer envelope: a code (0 on success), a message and the data of type D.
     */
    public static class Result<D> {
        private int code;
        private String msg;
        private D data;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public D getData() {
            return data;
        }
    }
}
