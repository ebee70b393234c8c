/*
 * Reads chosen tags from an entity's NBT and returns each as SNBT text, or an empty string when
 * the tag is absent, so every getter gives a non-null String. Compound tags are first tested with
 * hasTag, while lists, int arrays and the equipment chain treat a null read as absent.
 */
package fyi.sugar.mobstoeggs.data

import de.tr7zw.nbtapi.iface.ReadableNBT

class FilterNBTData {
    fun getNBTDataMerchantOffers(merchant: ReadableNBT): String{
        if(merchant.hasTag("Offers")){
            return merchant.getCompound("Offers").toString()
        }
        return ""
    }

    fun getNBTDataMerchantVillagerData(merchant: ReadableNBT): String{
        if(merchant.hasTag("VillagerData")){
            return merchant.getCompound("VillagerData").toString()
        }
        return ""
    }

    fun getNBTDataBrain(entity: ReadableNBT): String{
        if(entity.hasTag("Brain")){
            return entity.getCompound("Brain").toString()
        }
        return ""
    }

    fun getNBTDataMerchantGossips(merchant: ReadableNBT): String{
        // Gossips is a list of compounds, so it is tested by a null list rather than by hasTag.
        if(merchant.getCompoundList("Gossips") != null){
            return merchant.getCompoundList("Gossips").toString()
        }
        return ""
    }

    fun getNBTDataActiveEffects(entity: ReadableNBT): String {
        return entity.getCompoundList("active_effects")?.toString() ?: ""
    }

    fun getNBTDataInventoryItems(entity: ReadableNBT): String {
        return entity.getCompoundList("Items")?.toString() ?: ""
    }

    // The equipment compound holds one item compound per slot, e.g. equipment.mainhand.
    fun getNBTDataMainHandItem(entity: ReadableNBT): String = getNBTDataEquipment(entity, "mainhand")

    fun getNBTDataBodyItem(entity: ReadableNBT): String = getNBTDataEquipment(entity, "body")

    fun getNBTDataSaddleItem(entity: ReadableNBT): String = getNBTDataEquipment(entity, "saddle")

    /**
     * Either a missing equipment compound or a missing slot ends the ?. chain, which then gives an
     * empty string.
     */
    private fun getNBTDataEquipment(entity: ReadableNBT, slot: String): String {
        return entity.getCompound("equipment")?.getCompound(slot)?.toString() ?: ""
    }

    // Block positions are int arrays, written back in SNBT as [I;x,y,z].
    fun getNBTDataFlowerPos(bee: ReadableNBT): String = getNBTDataPosition(bee, "flower_pos")

    fun getNBTDataHivePos(bee: ReadableNBT): String = getNBTDataPosition(bee, "hive_pos")

    private fun getNBTDataPosition(bee: ReadableNBT, key: String): String {
        // For example, a flower_pos of 10, 64, -3 gives [I;10,64,-3].
        return bee.getIntArray(key)?.joinToString(",", "[I;", "]") ?: ""
    }
}
