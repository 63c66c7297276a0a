// Stand-in support for the maker's generated protobuf beans: a message held in a DynamicMessage of a
// descriptor built in code, with a builder whose build() gives the bean class back (as generated code does).
package com.xiang.yun.component.beans.pb;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.Map;
import java.util.function.Function;

public final class DynamicPb {
    private DynamicPb() {
    }

    public static FieldDescriptorProto field(String name, int number, FieldDescriptorProto.Type type) {
        return FieldDescriptorProto.newBuilder().setName(name).setNumber(number).setType(type)
                .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL).build();
    }

    public static FieldDescriptorProto repeated(String name, int number, String typeName) {
        return FieldDescriptorProto.newBuilder().setName(name).setNumber(number)
                .setType(FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName(typeName)
                .setLabel(FieldDescriptorProto.Label.LABEL_REPEATED).build();
    }

    public static Descriptors.FileDescriptor file(String name, DescriptorProto... types) {
        FileDescriptorProto.Builder file = FileDescriptorProto.newBuilder().setName(name).setSyntax("proto3");
        for (DescriptorProto type : types) {
            file.addMessageType(type);
        }
        try {
            return Descriptors.FileDescriptor.buildFrom(file.build(), new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A message of the given descriptor. */
    public abstract static class Pb<M extends Pb<M>> extends AbstractMessage {
        protected final DynamicMessage message;

        protected Pb(DynamicMessage message) {
            this.message = message;
        }

        protected abstract M wrap(DynamicMessage message);

        protected Object get(String name) {
            return message.getField(message.getDescriptorForType().findFieldByName(name));
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return message.getDescriptorForType();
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
        public PbBuilder<M> newBuilderForType() {
            return new PbBuilder<>(message.newBuilderForType(), this::wrap);
        }

        @Override
        public PbBuilder<M> toBuilder() {
            return new PbBuilder<>(message.toBuilder(), this::wrap);
        }

        @Override
        public M getDefaultInstanceForType() {
            return wrap(message.getDefaultInstanceForType());
        }

        @Override
        public Parser<DynamicMessage> getParserForType() {
            return message.getParserForType();
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            message.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            return message.getSerializedSize();
        }
    }

    /** The builder of a {@link Pb}: build() wraps the DynamicMessage in the bean class. */
    public static class PbBuilder<M extends Pb<M>> extends AbstractMessage.Builder<PbBuilder<M>> {
        protected final DynamicMessage.Builder builder;
        private final Function<DynamicMessage, M> wrap;

        public PbBuilder(DynamicMessage.Builder builder, Function<DynamicMessage, M> wrap) {
            this.builder = builder;
            this.wrap = wrap;
        }

        protected PbBuilder<M> set(String name, Object value) {
            builder.setField(builder.getDescriptorForType().findFieldByName(name), value);
            return this;
        }

        @Override
        public M build() {
            return wrap.apply(builder.build());
        }

        @Override
        public M buildPartial() {
            return wrap.apply(builder.buildPartial());
        }

        @Override
        public PbBuilder<M> clone() {
            return new PbBuilder<>(builder.clone(), wrap);
        }

        @Override
        public PbBuilder<M> mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
            builder.mergeFrom(input, registry);
            return this;
        }

        @Override
        public boolean isInitialized() {
            return builder.isInitialized();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return builder.getDescriptorForType();
        }

        @Override
        public Map<Descriptors.FieldDescriptor, Object> getAllFields() {
            return builder.getAllFields();
        }

        @Override
        public boolean hasField(Descriptors.FieldDescriptor field) {
            return builder.hasField(field);
        }

        @Override
        public Object getField(Descriptors.FieldDescriptor field) {
            return builder.getField(field);
        }

        @Override
        public int getRepeatedFieldCount(Descriptors.FieldDescriptor field) {
            return builder.getRepeatedFieldCount(field);
        }

        @Override
        public Object getRepeatedField(Descriptors.FieldDescriptor field, int index) {
            return builder.getRepeatedField(field, index);
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return builder.getUnknownFields();
        }

        @Override
        public PbBuilder<M> setField(Descriptors.FieldDescriptor field, Object value) {
            builder.setField(field, value);
            return this;
        }

        @Override
        public PbBuilder<M> clearField(Descriptors.FieldDescriptor field) {
            builder.clearField(field);
            return this;
        }

        @Override
        public PbBuilder<M> setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            builder.setRepeatedField(field, index, value);
            return this;
        }

        @Override
        public PbBuilder<M> addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            builder.addRepeatedField(field, value);
            return this;
        }

        @Override
        public PbBuilder<M> setUnknownFields(UnknownFieldSet unknownFields) {
            builder.setUnknownFields(unknownFields);
            return this;
        }

        @Override
        public Message.Builder newBuilderForField(Descriptors.FieldDescriptor field) {
            return builder.newBuilderForField(field);
        }

        @Override
        public M getDefaultInstanceForType() {
            return wrap.apply(builder.getDefaultInstanceForType());
        }
    }
}
