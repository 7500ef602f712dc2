// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class MapCodec<A> {

    private final String name;
    private final Codec<A> codec;
    private final boolean optional;
    private final A defaultValue;

    MapCodec(String name, Codec<A> codec, boolean optional, A defaultValue) {
        this.name = name;
        this.codec = codec;
        this.optional = optional;
        this.defaultValue = defaultValue;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }

    public void write(Map<String, Object> record, A value) {
        if (!optional || !Objects.equals(value, defaultValue))
            record.put(name, codec.encode(value));
    }

    public A read(Map<?, ?> record) {
        Object data = record.get(name);
        if (data != null) return codec.decode(data);
        if (optional) return defaultValue;
        // Throws, where DataFixerUpper would return an error result.
        throw new IllegalArgumentException("No key " + name + " in " + record);
    }
}
