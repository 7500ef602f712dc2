// Stand-in for Brigadier's ArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.*;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {

    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private Command<S> command;

    protected abstract T getThis();

    /**
     * Whether this node takes the word; an argument node records its parsed value.
     */
    public abstract boolean matches(String word, Map<String, Object> parsed);

    public T then(ArgumentBuilder<S, ?> argument) {
        arguments.add(argument);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public List<ArgumentBuilder<S, ?>> getArguments() { return arguments; }
    public Command<S> getCommand() { return command; }
}
