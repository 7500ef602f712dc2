// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public interface Codec<A> {

    Codec<Integer> INT = of(value -> value, data -> ((Number) data).intValue());
    Codec<Long> LONG = of(value -> value, data -> ((Number) data).longValue());
    Codec<Boolean> BOOL = of(value -> value, data -> (Boolean) data);
    Codec<String> STRING = of(value -> value, data -> (String) data);

    /**
     * Stand-in for encodeStart: the value as plain data.
     */
    Object encode(A value);

    /**
     * Stand-in for parse: the value read back from plain data.
     */
    A decode(Object data);

    /**
     * Builds from two plain functions, where DataFixerUpper's Codec.of joins an Encoder and a
     * Decoder.
     */
    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            @Override
            public Object encode(A value) { return encoder.apply(value); }
            @Override
            public A decode(Object data) { return decoder.apply(data); }
        };
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return of(map -> {
            Map<Object, Object> data = new LinkedHashMap<>();
            map.forEach((key, value) -> data.put(keyCodec.encode(key), elementCodec.encode(value)));
            return data;
        }, data -> {
            Map<K, V> map = new LinkedHashMap<>();
            ((Map<?, ?>) data).forEach((key, value) -> map.put(keyCodec.decode(key), elementCodec.decode(value)));
            return map;
        });
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(value -> encode(from.apply(value)), data -> to.apply(decode(data)));
    }

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this, false, null); }
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return new MapCodec<>(name, this, true, defaultValue); }
}
