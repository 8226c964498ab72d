/*
 * Builds an ObjectBox store configuration. buildModel encodes a model of ten entities, each with
 * an id property and its fields. createStoreBuilder wraps those bytes in a BoxStoreBuilder and
 * registers the matching entity info objects. Every entity, property and index carries a pair made
 * of a small local id and a long uid, and each lastXId call names the highest pair in its scope.
 * ObjectBox matches the model against an existing database by these uids, so existing pairs must
 * stay unchanged.
 */
package app.di;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

import com.lannonia.hostenvironment.storage.baseurl.BaseUrlDomainInfo;
import com.lannonia.hostenvironment.storage.config.ConfigDomainInfo;
import com.lannonia.hostenvironment.storage.palette.PaletteDomainInfo;
import com.lannonia.hostenvironment.storage.persistedentity.PersistedDomainInfo;
import com.lannonia.hostenvironment.storage.personalprofile.PersonalProfileDomainInfo;
import com.lannonia.hostenvironment.storage.pn.PluginRecordEntityInfo;
import com.lannonia.hostenvironment.storage.route.RouteDomainEntityInfo;
import com.lannonia.hostenvironment.storage.sharedpreferences.SharedPreferencesDomainInfo;
import com.lannonia.hostenvironment.storage.summary.SummaryDomainInfo;
import com.lannonia.hostenvironment.storage.token.TokenDomainInfo;

public class StoreModelFactory {

    /**
     * Registration follows the same entity order as the model. The builder is returned unbuilt, so
     * the caller can configure it further before calling build.
     */
    public static BoxStoreBuilder createStoreBuilder() {
        // buildModel runs on each call, so every builder gets freshly encoded model bytes.
        BoxStoreBuilder builder = new BoxStoreBuilder(buildModel());
        builder.entity(TokenDomainInfo.instance);
        builder.entity(RouteDomainEntityInfo.instance);
        builder.entity(SharedPreferencesDomainInfo.__INSTANCE);
        builder.entity(ConfigDomainInfo.instance);
        builder.entity(PluginRecordEntityInfo.instance);
        builder.entity(PersonalProfileDomainInfo.__INSTANCE);
        builder.entity(PersistedDomainInfo.__INSTANCE);
        builder.entity(SummaryDomainInfo.__INSTANCE);
        builder.entity(PaletteDomainInfo.entityInfo);
        builder.entity(BaseUrlDomainInfo.instance);
        return builder;
    }

    /**
     * Each entity is opened with entity(), given its id pair and last property pair, and filled
     * with properties. It is then closed with entityDone before the next entity starts.
     */
    private static byte[] buildModel() {
        io.objectbox.ModelBuilder modelBuilder = new io.objectbox.ModelBuilder();
        // The entity ids in use are 1, 2, 3 and 5 to 11. The pair given here equals the pair of
        // the PD entity, which is the highest.
        modelBuilder.lastEntityId(11, 5315809626808511447L);
        // The index ids across the model are 1, 2, 4, 5, 7, 8, 9 and 11. This pair equals the
        // index on PD's n property, which is the highest.
        modelBuilder.lastIndexId(11, 8789966744830387422L);
        // No entity declares a relation, so the last relation id is zero.
        modelBuilder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder entityTokenDomain = modelBuilder.entity("TokenDomain");
        // lastPropertyId repeats the pair of the entity's highest property, here logout with id 7.
        entityTokenDomain.id(1, 7640267302444826140L).lastPropertyId(7, 458294602042871172L);
        // TokenDomain and PD are the only entities given entity flags(1); the others set no entity
        // flag.
        entityTokenDomain.flags(1);
        // Property flag 1 means ID (the store refuses NOT_NULL on it), and 4 means NOT_NULL.
        entityTokenDomain.property("id", 6).id(1, 4915156453033463160L).flags(1);
        entityTokenDomain.property("accessToken", 9).id(2, 8722945447443905354L);
        entityTokenDomain.property("accessExpireTime", 6).id(3, 1342499137281457470L).flags(4);
        entityTokenDomain.property("refreshToken", 9).id(4, 5323094333099525214L);
        entityTokenDomain.property("refreshExpireTime", 6).id(5, 8826385645704338284L).flags(4);
        entityTokenDomain.property("tokenSubject", 23).id(6, 549936922438737737L);
        entityTokenDomain.property("logout", 1).id(7, 458294602042871172L).flags(4);
        entityTokenDomain.entityDone();

        ModelBuilder.EntityBuilder entityRouteDomain = modelBuilder.entity("RouteDomain");
        // Property ids skip 6 here, and lastPropertyId still names 7, the highest one in use.
        entityRouteDomain.id(2, 2205686480800235150L).lastPropertyId(7, 12178228980869249L);
        entityRouteDomain.property("id", 6).id(1, 4582661240747139923L).flags(1);
        // Each property flagged 2048 also declares an index id, and each index id is distinct
        // across the model.
        entityRouteDomain.property("route", 9).id(2, 1631921224075417461L).flags(2048).indexId(1, 85375652014610041L);
        entityRouteDomain.property("pageName", 9).id(3, 8409088952502912779L);
        entityRouteDomain.property("scheme", 9).id(4, 8164342038753535180L);
        entityRouteDomain.property("classFullName", 9).id(5, 5627942417533163660L);
        entityRouteDomain.property("type", 5).id(7, 12178228980869249L).flags(4);
        entityRouteDomain.entityDone();

        ModelBuilder.EntityBuilder entitySharedPreferencesDomain = modelBuilder.entity("SharedPreferencesDomain");
        // Entity ids need not follow declaration order: this entity, third in order, has id 10.
        entitySharedPreferencesDomain.id(10, 8650545843369617128L).lastPropertyId(3, 4302294524533698603L);
        entitySharedPreferencesDomain.property("id", 6).id(1, 1020391183262529448L).flags(1);
        entitySharedPreferencesDomain.property("key", 9).id(2, 1247162772991420022L).flags(2048).indexId(9, 8638505115792148845L);
        entitySharedPreferencesDomain.property("value", 9).id(3, 4302294524533698603L);
        entitySharedPreferencesDomain.entityDone();

        ModelBuilder.EntityBuilder entityConfigDomain = modelBuilder.entity("ConfigDomain");
        entityConfigDomain.id(3, 623483099053016021L).lastPropertyId(3, 744331453510069083L);
        entityConfigDomain.property("id", 6).id(1, 4922569448911350741L).flags(1);
        entityConfigDomain.property("key", 9).id(2, 8984131701965419777L).flags(2048).indexId(2, 964841472843258947L);
        entityConfigDomain.property("value", 9).id(3, 744331453510069083L);
        entityConfigDomain.entityDone();

        ModelBuilder.EntityBuilder entityPD = modelBuilder.entity("PD");
        // PD's property ids are 1 and then 7 to 11, so lastPropertyId names 11.
        entityPD.id(11, 5315809626808511447L).lastPropertyId(11, 5113311845880880733L);
        entityPD.flags(1);
        entityPD.property("id", 6).id(1, 689184681846293910L).flags(1);
        entityPD.property("n", 9).id(7, 8935681024342815439L).flags(2048).indexId(11, 8789966744830387422L);
        entityPD.property("v", 5).id(8, 2729989523457620701L).flags(4);
        entityPD.property("hc", 9).id(9, 985508412648690148L);
        entityPD.property("du", 9).id(10, 9186817072551061989L);
        entityPD.property("as", 9).id(11, 5113311845880880733L);
        entityPD.entityDone();

        ModelBuilder.EntityBuilder entityPersonalProfileDomain = modelBuilder.entity("PersonalProfileDomain");
        entityPersonalProfileDomain.id(5, 6574079561447606148L).lastPropertyId(5, 9128052225170783553L);
        entityPersonalProfileDomain.property("id", 6).id(1, 3862690951877376064L).flags(1);
        // Here the key property has id 4 and value has id 5, and no property uses 2 or 3.
        entityPersonalProfileDomain.property("key", 9).id(4, 344106154073150811L).flags(2048).indexId(8, 8341806719597859637L);
        entityPersonalProfileDomain.property("value", 9).id(5, 9128052225170783553L);
        entityPersonalProfileDomain.entityDone();

        ModelBuilder.EntityBuilder entityPersistedDomain = modelBuilder.entity("PersistedDomain");
        entityPersistedDomain.id(6, 3005596945954443436L).lastPropertyId(4, 2358077937759326112L);
        entityPersistedDomain.property("id", 6).id(1, 4451978638118860209L).flags(1);
        entityPersistedDomain.property("name", 9).id(2, 4891778001516172126L).flags(2048).indexId(4, 5286447906446247457L);
        entityPersistedDomain.property("version", 6).id(3, 7797791838123137334L).flags(4);
        entityPersistedDomain.property("data", 23).id(4, 2358077937759326112L);
        entityPersistedDomain.entityDone();

        ModelBuilder.EntityBuilder entitySummaryDomain = modelBuilder.entity("SummaryDomain");
        entitySummaryDomain.id(7, 9186679935550369015L).lastPropertyId(4, 8806150263133909102L);
        entitySummaryDomain.property("id", 6).id(1, 8833328774709778679L).flags(1);
        entitySummaryDomain.property("category", 5).id(2, 8820402453418113601L).flags(4);
        entitySummaryDomain.property("name", 9).id(3, 2879396438290956244L).flags(2048).indexId(7, 1135131014286883202L);
        entitySummaryDomain.property("version", 6).id(4, 8806150263133909102L).flags(4);
        entitySummaryDomain.entityDone();

        ModelBuilder.EntityBuilder entityPaletteDomain = modelBuilder.entity("PaletteDomain");
        entityPaletteDomain.id(8, 3403978757671741776L).lastPropertyId(3, 7475279880860817915L);
        entityPaletteDomain.property("id", 6).id(1, 7136592551388776207L).flags(1);
        // Unlike name in PersistedDomain and SummaryDomain, this name carries no flag and no
        // index.
        entityPaletteDomain.property("name", 9).id(2, 1634066577829039851L);
        entityPaletteDomain.property("color", 5).id(3, 7475279880860817915L).flags(4);
        entityPaletteDomain.entityDone();

        ModelBuilder.EntityBuilder entityBaseUrlDomain = modelBuilder.entity("BaseUrlDomain");
        entityBaseUrlDomain.id(9, 4003408707619405418L).lastPropertyId(3, 4915000667812777013L);
        entityBaseUrlDomain.property("id", 6).id(1, 446915965794114934L).flags(1);
        entityBaseUrlDomain.property("domainKey", 9).id(2, 882942128155726845L).flags(2048).indexId(5, 6366841443245827497L);
        entityBaseUrlDomain.property("baseUrls", 9).id(3, 4915000667812777013L);
        entityBaseUrlDomain.entityDone();

        // build serializes the whole model into the byte array that BoxStoreBuilder takes.
        return modelBuilder.build();
    }

}
