/*
 * Holds Solr settings: an enabled flag, an embedded flag, two ints named replica and shard, a
 * config name, a core name, a home path and a host. equals, hashCode and toString all cover all
 * eight fields in the same order, so two instances with the same values are equal and produce the
 * same hash.
 */
package com.renvazo.feed.properties;

public class SolrProperties {

    private boolean enabled;

    private boolean embedded;

    private int replica;

    private int shard;

    private String confName;

    private String coreName;

    private String home;

    private String host;

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isEmbedded() {
        return this.embedded;
    }

    public int getReplica() {
        return this.replica;
    }

    public int getShard() {
        return this.shard;
    }

    public String getConfName() {
        return this.confName;
    }

    public String getCoreName() {
        return this.coreName;
    }

    public String getHome() {
        return this.home;
    }

    public String getHost() {
        return this.host;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    public void setReplica(int replica) {
        this.replica = replica;
    }

    public void setShard(int shard) {
        this.shard = shard;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public void setCoreName(String coreName) {
        this.coreName = coreName;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * Returns at the first difference. It tests identity, then type, then canEqual on the other
     * object, then the two flags and two ints with ==, then each string.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this)
            return true;
        if (!(o instanceof SolrProperties))
            return false;
        final SolrProperties other = (SolrProperties) o;
        if (!other.canEqual(this))
            return false;
        if (this.isEnabled() != other.isEnabled())
            return false;
        if (this.isEmbedded() != other.isEmbedded())
            return false;
        if (this.getReplica() != other.getReplica())
            return false;
        if (this.getShard() != other.getShard())
            return false;
        final Object this$confName = this.getConfName();
        final Object other$confName = other.getConfName();
        // The ternary counts two nulls as equal and null against non-null as different, without
        // calling equals on a null reference. The same pattern repeats for the remaining strings.
        if (this$confName == null ? other$confName != null : !this$confName.equals(other$confName))
            return false;
        final Object this$coreName = this.getCoreName();
        final Object other$coreName = other.getCoreName();
        if (this$coreName == null ? other$coreName != null : !this$coreName.equals(other$coreName))
            return false;
        final Object this$home = this.getHome();
        final Object other$home = other.getHome();
        if (this$home == null ? other$home != null : !this$home.equals(other$home))
            return false;
        final Object this$host = this.getHost();
        final Object other$host = other.getHost();
        if (this$host == null ? other$host != null : !this$host.equals(other$host))
            return false;
        return true;
    }

    /**
     * Called on the other object by equals so the test runs in both directions. A subclass that
     * overrides this to require its own type makes equals with a plain SolrProperties false both
     * ways.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SolrProperties;
    }

    /**
     * Folds each field into result with multiplier 59: true counts as 79, false as 97, a null
     * string as 43. Example with all defaults (false, false, 0, 0, four nulls): 1*59+97=156,
     * 156*59+97=9301, 9301*59=548759, 548759*59=32376781, then 32376781*59+43=1910230122. Later
     * steps overflow int and wrap, which a hash code allows.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        result = result * PRIME + (this.isEmbedded() ? 79 : 97);
        result = result * PRIME + this.getReplica();
        result = result * PRIME + this.getShard();
        final Object $confName = this.getConfName();
        result = result * PRIME + ($confName == null ? 43 : $confName.hashCode());
        final Object $coreName = this.getCoreName();
        result = result * PRIME + ($coreName == null ? 43 : $coreName.hashCode());
        final Object $home = this.getHome();
        result = result * PRIME + ($home == null ? 43 : $home.hashCode());
        final Object $host = this.getHost();
        result = result * PRIME + ($host == null ? 43 : $host.hashCode());
        return result;
    }

    /**
     * Null strings print as null. Every field, including home and host, appears in the output.
     */
    @Override
    public String toString() {
        return "SolrProperties(enabled=" + this.isEnabled() + ", embedded=" + this.isEmbedded() + ", replica=" + this.getReplica() + ", shard=" + this.getShard() + ", confName=" + this.getConfName() + ", coreName=" + this.getCoreName() + ", home=" + this.getHome() + ", host=" + this.getHost() + ")";
    }
}
