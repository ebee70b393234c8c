// Stand-in for NBT-API's de.tr7zw.nbtapi.NBT: only the members this plug-in calls.
package de.tr7zw.nbtapi;

import de.tr7zw.nbtapi.iface.ReadWriteNBT;
import de.tr7zw.nbtapi.iface.ReadWriteNBTCompoundList;
import de.tr7zw.nbtapi.iface.ReadableNBT;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.BinaryTagTypes;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.IntArrayBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.kyori.adventure.nbt.TagStringIO;
import org.bukkit.entity.Entity;
import standin.EntityState;

/**
 * Entry point to an entity's NBT. The compound lives in the stand-in server
 * (EntityState.nbt); adventure-nbt tags are immutable, so every writable view writes the
 * changed compound back to its parent, up to the entity.
 */
public final class NBT {

    private NBT() {
    }

    /** Runs the getter on a read-only view of the entity's NBT and returns its result. */
    public static <T> T get(Entity entity, Function<ReadableNBT, T> getter) {
        CompoundBinaryTag snapshot = EntityState.of(entity).nbt;
        return getter.apply(new Compound(() -> snapshot, changed -> {
            throw new UnsupportedOperationException("NBT.get gives a read-only view");
        }));
    }

    /** Runs the modifier on a writable view of the entity's NBT; changes reach the entity at once. */
    public static void modify(Entity entity, Consumer<ReadWriteNBT> modifier) {
        EntityState state = EntityState.of(entity);
        modifier.accept(new Compound(() -> state.nbt, changed -> state.nbt = changed));
    }

    /** Parses an SNBT compound such as {a:1b}; throws IllegalArgumentException on bad text. */
    public static ReadWriteNBT parseNBT(String snbt) {
        CompoundBinaryTag[] holder = new CompoundBinaryTag[1];
        try {
            holder[0] = TagStringIO.tagStringIO().asCompound(snbt);
        } catch (IOException e) {
            throw new IllegalArgumentException("Invalid SNBT: " + snbt, e);
        }
        return new Compound(() -> holder[0], changed -> holder[0] = changed);
    }

    private static String snbt(BinaryTag tag) {
        try {
            return TagStringIO.tagStringIO().asString(tag);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A compound view: reads the current compound from its parent, writes changes back to it. */
    private static final class Compound implements ReadWriteNBT {
        private final Supplier<CompoundBinaryTag> read;
        private final Consumer<CompoundBinaryTag> write;

        Compound(Supplier<CompoundBinaryTag> read, Consumer<CompoundBinaryTag> write) {
            this.read = read;
            this.write = write;
        }

        @Override
        public boolean hasTag(String key) {
            return read.get().contains(key);
        }

        @Override
        public ReadWriteNBT getCompound(String key) {
            if (!(read.get().get(key) instanceof CompoundBinaryTag)) {
                return null;
            }
            return new Compound(() -> read.get().getCompound(key), changed -> write.accept(read.get().put(key, changed)));
        }

        @Override
        public ReadWriteNBTCompoundList getCompoundList(String key) {
            // An empty list has no element type yet, so it counts as a list of compounds.
            if (!(read.get().get(key) instanceof ListBinaryTag list)
                    || !(list.isEmpty() || list.elementType() == BinaryTagTypes.COMPOUND)) {
                return null;
            }
            return new CompoundList(() -> read.get().getList(key), changed -> write.accept(read.get().put(key, changed)));
        }

        @Override
        public int[] getIntArray(String key) {
            return read.get().get(key) instanceof IntArrayBinaryTag array ? array.value() : null;
        }

        @Override
        public void mergeCompound(ReadableNBT other) {
            // Every ReadableNBT here is a Compound view.
            write.accept(merge(read.get(), ((Compound) other).read.get()));
        }

        /** Minecraft's merge: compounds into compounds recursively, anything else replaced. */
        private static CompoundBinaryTag merge(CompoundBinaryTag into, CompoundBinaryTag from) {
            for (String key : from.keySet()) {
                BinaryTag value = from.get(key);
                if (value instanceof CompoundBinaryTag nested && into.get(key) instanceof CompoundBinaryTag existing) {
                    value = merge(existing, nested);
                }
                into = into.put(key, value);
            }
            return into;
        }

        @Override
        public String toString() {
            return snbt(read.get());
        }
    }

    /** A list-of-compounds view whose elements write back through the list. */
    private static final class CompoundList implements ReadWriteNBTCompoundList {
        private final Supplier<ListBinaryTag> read;
        private final Consumer<ListBinaryTag> write;

        CompoundList(Supplier<ListBinaryTag> read, Consumer<ListBinaryTag> write) {
            this.read = read;
            this.write = write;
        }

        @Override
        public int size() {
            return read.get().size();
        }

        @Override
        public ReadWriteNBT get(int index) {
            read.get().get(index); // throws for an index out of range
            return new Compound(() -> read.get().getCompound(index), changed -> write.accept(read.get().set(index, changed, null)));
        }

        @Override
        public String toString() {
            return snbt(read.get());
        }
    }
}
