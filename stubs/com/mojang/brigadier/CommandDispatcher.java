// Stand-in for brigadier's CommandDispatcher and its command nodes.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.*;

public class CommandDispatcher<S> {
    private final Node<S> root = new Node<>("", false);

    public void register(Node<S> command) {
        root.then(command);
    }

    public int execute(String line, S source) {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        Node<S> node = walk(line.split(" "), context);
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + line);
        return node.command.applyAsInt(context);
    }

    public List<String> complete(String line, S source) {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        // Returns a plain list, where brigadier returns a future of suggestions.
        Node<S> node = walk(line.split(" ", -1), context);
        return node.suggestions == null ? List.of() : node.suggestions.apply(context, context.arguments().get(node.name));
    }

    private Node<S> walk(String[] words, CommandContext<S> context) {
        Node<S> node = root;
        for (String word : words) {
            // Takes the first child in registration order that is an argument or equals the word,
            // whereas brigadier tries a matching literal before argument children.
            node = node.children.stream().filter(child -> child.argument || child.name.equals(word)).findFirst()
                    .orElseThrow(() -> new CommandSyntaxException("Unknown command: " + word));
            if (node.argument) context.arguments().put(node.name, word);
        }
        return node;
    }

    // A fixed word, or an argument that takes any word.
    public static class Node<S> {
        private final String name;
        private final boolean argument;
        private final List<Node<S>> children = new ArrayList<>();
        private ToIntFunction<CommandContext<S>> command;
        private BiFunction<CommandContext<S>, String, List<String>> suggestions;

        public Node(String name, boolean argument) {
            this.name = name;
            this.argument = argument;
        }

        public Node<S> then(Node<S> child) {
            children.add(child);
            return this;
        }

        public Node<S> executes(ToIntFunction<CommandContext<S>> command) {
            this.command = command;
            return this;
        }

        public Node<S> suggests(BiFunction<CommandContext<S>, String, List<String>> suggestions) {
            this.suggestions = suggestions;
            return this;
        }
    }
}
