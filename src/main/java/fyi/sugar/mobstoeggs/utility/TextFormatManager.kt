package fyi.sugar.mobstoeggs.utility

import java.awt.Color

import net.kyori.adventure.text.Component
import net.kyori.adventure.text.minimessage.MiniMessage
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer
import net.md_5.bungee.api.ChatColor

/**
 * Turns config text into components, reading either legacy & codes with hex tags or MiniMessage,
 * never both in one string.
 */
object TextFormatManager {
    /**
     * Reads the section-sign text that color() gives, including the BungeeCord hex form
     * `§x§r§r§g§g§b§b` it writes for `&#rrggbb` tags.
     */
    private val legacySection = LegacyComponentSerializer.builder()
        .character('§')
        .hexColors()
        .useUnusualXRepeatedCharacterHexFormat()
        .build()

    // A legacy `&` code (colour, format or reset) or a `&#rrggbb` tag.
    private val legacyCode = Regex("&([0-9a-fk-or]|#[0-9a-f]{6})", RegexOption.IGNORE_CASE)

    /**
     * Text holding a legacy `&` code or a `&#rrggbb` tag goes through color() and is read as legacy
     * text, so "&6Gold" and "&#ff0000Red" come out coloured. Any other text is read as MiniMessage,
     * for example "<red>Red".
     * @return the formatted component
     */
    fun parseFormat(text: String): Component {
        // The test looks at the raw text. A single & code anywhere sends the whole string down the
        // legacy path, and any MiniMessage tags in it stay as typed.
        return if (legacyCode.containsMatchIn(text)) {
            // color() writes the hex tags as § codes, which the legacySection reader above turns
            // into colours.
            legacySection.deserialize(text.color())
        } else {
            MiniMessage.miniMessage().deserialize(text)
        }
    }

    /**
     * Writes a component as MiniMessage text, which parseFormat reads back into the same
     * component. Custom names travel on spawn eggs this way.
     * @return the MiniMessage text
     */
    fun serializeMiniMessageFormat(component: Component): String {
        return MiniMessage.miniMessage().serialize(component)
    }

    /**
     * This is an **extension function** for **`String`**
     * so it is possible to use it as *message.color()*.
     * Supports a single `&#rrggbb` tag, a two-tag gradient, three or more tags,
     * and falls back to the legacy `&` color codes otherwise.
     * @return color formatted message
     */
    fun String.color() : String {
        //lets see which mode we're looking at
        val modesMesages = this.split("&#") //this may a tag and/or a main message
        // The split yields one more piece than there are "&#" tags, so this counts tags. With no
        // tags the else branch uses the legacy codes.
        when(modesMesages.size - 1){ //if there are more than the main message its plural otherwise singular
            // For example "&#ff0000Hi" splits into "" and "ff0000Hi". That is one tag with red
            // 255, green 0 and blue 0, giving §x§f§f§0§0§0§0 before "Hi".
            1 -> { //singular

                //what color is it?
                val hexcolor = modesMesages[1].take(6) //might be present but again not surew
                // replace removes every copy of this tag, so any text before the tag ends up after
                // the color code.
                val newmessage = this.replace("&#$hexcolor", "") //removes the tag when not needed

                //a truncated tag cannot be split into its components
                if (hexcolor.length < 6) return this

                //break them up
                val r = rgb(hexcolor.substring(0, 2))?: return this
                val g = rgb(hexcolor.substring(2, 4))?: return this
                val b = rgb(hexcolor.substring(4, 6))?: return this

                //new this color is not native to mc needs converting
                return "${ChatColor.of(Color(r.toInt(), g.toInt(), b.toInt()))}$newmessage"
            }
            // Two tags make a gradient over all text left after both tags are removed, including
            // any text before the first tag.
            2 -> { //plural

                //a range of colors
                val hexcolor1 = modesMesages[1].take(6) //use the same sort of method used above


                //default values
                var r = 0.0
                var g = 0.0
                var b = 0.0
                var r2 = 0.0
                var g2 = 0.0
                var b2 = 0.0
                var newmessage = ""

                // A tag shorter than six characters, or one that is not hex, leaves the whole
                // message unchanged.
                if (hexcolor1.length < 6) return this
                r = rgb(hexcolor1.substring(0, 2)) ?: return this
                g = rgb(hexcolor1.substring(2, 4)) ?: return this
                b = rgb(hexcolor1.substring(4, 6)) ?: return this

                val hexcolor2 = modesMesages[2].take(6)
                // Both tags are removed before the length is taken, so the steps cover only the
                // text that is shown.
                newmessage = this.replace("&#$hexcolor1", "").replace("&#$hexcolor2", "")
                if (hexcolor2.length < 6) return this
                r2 = rgb(hexcolor2.substring(0, 2)) ?: return this
                g2 = rgb(hexcolor2.substring(2, 4)) ?: return this
                b2 = rgb(hexcolor2.substring(4, 6)) ?: return this

                //how much too change by (increment, decrement)
                val increment1 = newmessage.length.toDouble()
                // Each character moves one step from the first color toward the second, so the
                // last character stops one step short of it. For example, red 255 to 0 over 5
                // characters steps by 51: 255, 204, 153, 102, 51.
                val incrementR = (r - r2) / increment1
                val incrementG = (g - g2) / increment1
                val incrementB = (b - b2) / increment1

                //gradually change the color
                val returnMessage = StringBuilder()
                // With an empty message the divisor is zero, but the loop runs no times and an
                // empty string is returned.
                for(i in 0 until increment1.toInt()){
                    // toInt truncates, so fractional channel values round down.
                    val newhc = ChatColor.of(Color(r.toInt(), g.toInt(), b.toInt()))
                    // Every character gets its own 14-character colour code, so each shown
                    // character costs 15 characters of output.
                    returnMessage.append(newhc).append(newmessage[i])

                    // The channels stay as doubles between steps; only the printed value is
                    // truncated.
                    r -= incrementR
                    g -= incrementG
                    b -= incrementB
                }

                return returnMessage.toString()
            }
            else -> {

                //lets avoid triggering any exception the same way as above lets check

                if ( modesMesages.size - 1 >= 3){ //three or more tags
                    // This splits the same way as above. The first piece is the text before any
                    // tag, and each later piece starts with its tag's six hex digits.
                    val messages = this.split("&#")
                    val result = StringBuilder()
                    for(i in messages.indices){
                        // Text before the first tag keeps no color.
                        if (i == 0) result.append(messages[i]) //add the text before the first tag
                        else {
                            val colorHex = messages[i].take(6)

                            // One short tag anywhere returns the whole text as it came.
                            if (colorHex.length < 6) return this

                            //get the new color for the characters following it
                            val r = rgb(colorHex.substring(0,2))?: return this
                            val g = rgb(colorHex.substring(2,4))?: return this
                            val b = rgb(colorHex.substring(4,6))?: return this

                            // Each tag colors only the text up to the next tag. The length check
                            // above keeps substring(6) in range.
                            result.append("${ChatColor.of(Color(r.toInt(), g.toInt(), b.toInt()))}${messages[i].substring(6)}")
                        }
                    }
                    return result.toString()
                }
                else {
                    //nope not its just a normal message with the operator
                    return ChatColor.translateAlternateColorCodes('&', this)
                }
            }
        }
    }

    //this is a hidden method or function as its got "private" in the heading
    private fun rgb(rgb: String) : Double? { //? - handle nulls, maybe the parsing fails and avoid a crash
        // Two hex digits give 0 to 255, for example "ff" gives 255 and "80" gives 128. Non-hex
        // text gives null.
        return try {
            //parse the hex and return the rgb value in base 10
            Integer.parseInt(rgb, 16).toDouble()
        }
        catch (e: NumberFormatException){
            null //just null so we can handle it
        }
    }
}
