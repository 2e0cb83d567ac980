// Stand-in for Jade's block accessor: the block entity looked at and the server data written for it.
package snownee.jade.api;

import net.minecraft.class_2487;
import net.minecraft.class_2586;

public class BlockAccessor {
    private final class_2586 blockEntity;
    private final class_2487 serverData = new class_2487();

    public BlockAccessor(class_2586 blockEntity) {
        this.blockEntity = blockEntity;
    }

    public class_2586 getBlockEntity() {
        return blockEntity;
    }

    public class_2487 getServerData() {
        return serverData;
    }
}
