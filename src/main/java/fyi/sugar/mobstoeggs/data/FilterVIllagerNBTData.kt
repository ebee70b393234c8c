package fyi.sugar.mobstoeggs.data

import de.tr7zw.nbtapi.NBTEntity

class FilterVIllagerNBTData {
    fun getMerchantNBTDataOffers(merchant: NBTEntity): String{
        // Each getter returns the tag's text form, or "" when the tag is absent, so callers must
        // treat "" as no data.
        if(merchant.hasTag("Offers")){
            val mOffers = merchant.getCompound("Offers").toString()
            return mOffers
        }
        return ""
    }

    fun getMerchantNBTDataVillagerData(merchant: NBTEntity): String{
        if(merchant.hasTag("VillagerData")){
            val mVillagerData = merchant.getCompound("VillagerData").toString()
            return mVillagerData
        }
        return ""
    }

    fun getMerchantNBTDataBrain(merchant: NBTEntity): String{
        if(merchant.hasTag("Brain")){
            val mBrain = merchant.getCompound("Brain").toString()
            return mBrain
        }
        return ""
    }

    fun getMerchantNBTDataGossips(merchant: NBTEntity): String{
        // Gossips is read as a list of compounds, and a non-null list counts as present.
        if(merchant.getCompoundList("Gossips") != null){
            val mGossips = merchant.getCompoundList("Gossips").toString()
            return mGossips
        }
        return ""
    }
}
