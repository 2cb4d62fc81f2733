// Stand-in for Minecraft's ResourceLocation: namespace and path, whose getters carry their SRG names.
package net.minecraft.resources;

public record ResourceLocation(String m_135827_, String m_135815_) {
    @Override
    public String toString() { return m_135827_ + ":" + m_135815_; }
}
