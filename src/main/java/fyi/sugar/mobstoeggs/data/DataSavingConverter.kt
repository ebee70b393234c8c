/*
 * Converts Bukkit item stacks and locations to Base64 text and back, so they can be stored as
 * strings. Each save writes the object through a Bukkit object stream into an in-memory byte
 * buffer and then Base64-encodes those bytes. Each load decodes the text, reads one object back
 * and casts it to the expected type. A string only loads correctly with the method matching the
 * type it was saved with.
 */
package fyi.sugar.mobstoeggs.data

import fyi.sugar.mobstoeggs.MobsToEggs
import org.bukkit.Location
import org.bukkit.inventory.ItemStack
import org.bukkit.util.io.BukkitObjectInputStream
import org.bukkit.util.io.BukkitObjectOutputStream
import org.yaml.snakeyaml.external.biz.base64Coder.Base64Coder
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException

class DataSavingConverter(private val plugin: MobsToEggs) {
    /**
     * A method to save an {@link org.bukkit.inventory.ItemStack} as a Base64 string.
     *
     * @param  item The item you need serializing
     * @return      a Base64 string containing the itemstack
     */
    fun itemStackSerializeToBase64(item: ItemStack?): String? {
        return try {
            val outputStream = ByteArrayOutputStream();
            val dataOutput =  BukkitObjectOutputStream(outputStream);

            dataOutput.writeObject(item);

            // Closing before reading the buffer flushes the object stream's buffered bytes;
            // reading it earlier could give an incomplete object.
            dataOutput.close();
            // encodeLines breaks the text into several lines, which decodeLines accepts when
            // loading.
            Base64Coder.encodeLines(outputStream.toByteArray());
        } catch (e : Exception) {
            // Any save failure is rethrown as an unchecked IllegalStateException that keeps the
            // original cause.
            throw IllegalStateException("Unable to save itemstack.", e);
        }
    }

    fun itemStackDeserializeFromBase64(data: String?): ItemStack? {
        return try {
            val inputStream = ByteArrayInputStream(Base64Coder.decodeLines(data));
            val dataInput =  BukkitObjectInputStream(inputStream);
            // A stored object of another type, or a stored null, fails this cast with an
            // exception.
            val item= dataInput.readObject() as ItemStack;

            dataInput.close();
            item;
        } catch (e : ClassNotFoundException) {
            // Only a missing class is turned into an IOException; bad Base64 or a failed cast
            // passes through unchanged.
            throw  IOException("Unable to decode class type.", e)
        }
    }

    fun locationSerialize(location: Location?): String? {
        return try {
            val outputStream = ByteArrayOutputStream();
            val dataOutput =  BukkitObjectOutputStream(outputStream);

            dataOutput.writeObject(location);

            dataOutput.close();
            return Base64Coder.encodeLines(outputStream.toByteArray());
        } catch (e : Exception) {
            throw IllegalStateException("Unable to save location.", e);
        }
    }

    fun locationDeserialize(locationAsString:String): Location {
        return try {
            val inputStream =  ByteArrayInputStream(Base64Coder.decodeLines(locationAsString));
            val dataInput = BukkitObjectInputStream(inputStream);
            // Text saved from an item stack fails this cast instead of giving a Location.
            val locationDecode = dataInput.readObject() as Location;

            dataInput.close();
            locationDecode;
        } catch (e : ClassNotFoundException) {
            throw IOException("Unable to decode class type Location.", e);
        }
    }
}
