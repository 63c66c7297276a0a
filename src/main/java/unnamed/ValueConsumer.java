/*
 * A callback taking one value of type T and returning nothing.
 */
package unnamed;

/**
 * 单个数据接收消费者
 */
public interface ValueConsumer<T> {

    void accept(T value);

}
