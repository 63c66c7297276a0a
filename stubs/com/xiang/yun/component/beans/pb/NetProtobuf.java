// Stand-in for the maker's generated NetProtobuf: the outer answer of its protobuf requests,
// message Response { int32 code = 1; string msg = 2; bytes data = 3; }, held in a DynamicMessage.
package com.xiang.yun.component.beans.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;

public final class NetProtobuf {
    public static final class Response extends DynamicPb.Pb<Response> {
        private static final Descriptors.Descriptor DESCRIPTOR = DynamicPb.file("net.proto",
                DescriptorProto.newBuilder().setName("Response")
                        .addField(DynamicPb.field("code", 1, FieldDescriptorProto.Type.TYPE_INT32))
                        .addField(DynamicPb.field("msg", 2, FieldDescriptorProto.Type.TYPE_STRING))
                        .addField(DynamicPb.field("data", 3, FieldDescriptorProto.Type.TYPE_BYTES))
                        .build()).findMessageTypeByName("Response");

        private Response(DynamicMessage message) {
            super(message);
        }

        @Override
        protected Response wrap(DynamicMessage message) {
            return new Response(message);
        }

        public static Descriptors.Descriptor getDescriptor() {
            return DESCRIPTOR;
        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return new Response(DynamicMessage.parseFrom(DESCRIPTOR, data));
        }

        public int getCode() {
            return (Integer) get("code");
        }

        public String getMsg() {
            return (String) get("msg");
        }

        public ByteString getData() {
            return (ByteString) get("data");
        }
    }
}
