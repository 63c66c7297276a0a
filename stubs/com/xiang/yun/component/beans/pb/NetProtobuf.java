// Stand-in for the maker's generated NetProtobuf: the outer answer of its protobuf requests,
// message Response { int32 code = 1; string msg = 2; bytes data = 3; }, held in a DynamicMessage.
package com.xiang.yun.component.beans.pb;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

public final class NetProtobuf {
    public static final class Response extends AbstractMessage {
        private static final Descriptors.Descriptor DESCRIPTOR = describe();
        private final DynamicMessage message;

        private Response(DynamicMessage message) {
            this.message = message;
        }

        public static Descriptors.Descriptor getDescriptor() {
            return DESCRIPTOR;
        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return new Response(DynamicMessage.parseFrom(DESCRIPTOR, data));
        }

        public int getCode() {
            return (Integer) message.getField(DESCRIPTOR.findFieldByName("code"));
        }

        public String getMsg() {
            return (String) message.getField(DESCRIPTOR.findFieldByName("msg"));
        }

        public ByteString getData() {
            return (ByteString) message.getField(DESCRIPTOR.findFieldByName("data"));
        }

        private static Descriptors.Descriptor describe() {
            DescriptorProto response = DescriptorProto.newBuilder().setName("Response")
                    .addField(field("code", 1, FieldDescriptorProto.Type.TYPE_INT32))
                    .addField(field("msg", 2, FieldDescriptorProto.Type.TYPE_STRING))
                    .addField(field("data", 3, FieldDescriptorProto.Type.TYPE_BYTES))
                    .build();
            FileDescriptorProto file = FileDescriptorProto.newBuilder().setName("net.proto").setSyntax("proto3")
                    .addMessageType(response).build();
            try {
                return Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0])
                        .findMessageTypeByName("Response");
            } catch (Descriptors.DescriptorValidationException e) {
                throw new IllegalStateException(e);
            }
        }

        private static FieldDescriptorProto field(String name, int number, FieldDescriptorProto.Type type) {
            return FieldDescriptorProto.newBuilder().setName(name).setNumber(number).setType(type)
                    .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL).build();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return DESCRIPTOR;
        }

        @Override
        public Map<Descriptors.FieldDescriptor, Object> getAllFields() {
            return message.getAllFields();
        }

        @Override
        public boolean hasField(Descriptors.FieldDescriptor field) {
            return message.hasField(field);
        }

        @Override
        public Object getField(Descriptors.FieldDescriptor field) {
            return message.getField(field);
        }

        @Override
        public int getRepeatedFieldCount(Descriptors.FieldDescriptor field) {
            return message.getRepeatedFieldCount(field);
        }

        @Override
        public Object getRepeatedField(Descriptors.FieldDescriptor field, int index) {
            return message.getRepeatedField(field, index);
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return message.getUnknownFields();
        }

        @Override
        public Builder newBuilderForType() {
            return message.newBuilderForType();
        }

        @Override
        public Builder toBuilder() {
            return message.toBuilder();
        }

        @Override
        public DynamicMessage getDefaultInstanceForType() {
            return message.getDefaultInstanceForType();
        }

        @Override
        public Parser<DynamicMessage> getParserForType() {
            return message.getParserForType();
        }
    }
}
