/*
 * Keeps an ordered list of beans and ties the life cycles of the managed ones to its own. Starting
 * starts managed LifeCycle beans in insertion order, while stopping and destroy walk the list in
 * reverse. A managed bean added while the container is started is started at once. Beans are
 * matched by identity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifeCycleContainer
        extends AbstractLifeCycle
        implements Destroyable
{
    public static final Logger2 LOG = Log2.getLogger(LifeCycleContainer.class.getName());
    /**
     * Iterators over this copy-on-write list see a snapshot, so removeBean can delete while
     * looping, and a start or stop pass is unaffected by concurrent changes.
     */
    public final List<Bean> beans = new CopyOnWriteArrayList<>();
    /**
     * Set only after every managed bean has started, and cleared before any is stopped.
     * addBeanManaged reads it to decide whether to start a new bean.
     */
    public boolean started = false;

    public LifeCycleContainer()
    {
    }

    @Override
    public void doStart() throws Exception
    {
        for (Bean b : this.beans)
        {
            if (b.managed && b.bean instanceof LifeCycle)
            {
                LifeCycle l = (LifeCycle)b.bean;
                if (!l.isRunning())
                    l.start();
            }
        }
        started = true;
    }

    @Override
    public void doStop() throws Exception
    {
        started = false;
        List<Bean> reverse = new ArrayList<>(beans);
        Collections.reverse(reverse);
        for (Bean b : reverse)
        {
            if (b.managed && b.bean instanceof LifeCycle)
            {
                LifeCycle l = (LifeCycle)b.bean;
                if (l.isRunning())
                    l.stop();
            }
        }
    }

    /**
     * Add a bean; it is managed unless it is a life cycle that is already started.
     * @param o the bean to add
     * @return true if added.
     */
    public boolean addBean(Object o)
    {
        // A plain object is managed. A LifeCycle that is already started when added is added
        // unmanaged, so this container never starts, stops or destroys it.
        return addBeanManaged(o, !(o instanceof LifeCycle) || !((LifeCycle)o).isStarted());
    }

    public boolean addBeanManaged(Object o, boolean managed)
    {
        // Identity check: adding the same object twice returns false, though an equal but distinct
        // object is still added.
        for (Bean b : beans)
        {
            if (b.bean == o)
                return false;
        }

        Bean b = new Bean(o);
        b.managed = managed;
        beans.add(b);

        if (o instanceof LifeCycle)
        {
            LifeCycle l = (LifeCycle)o;
            if (managed && started)
            {
                // The bean is already in the list when start runs. If start throws, the bean stays
                // registered and the checked exception surfaces wrapped in a RuntimeException.
                try
                {
                    l.start();
                }
                catch (Exception e)
                {
                    throw new RuntimeException(e);
                }
            }
        }
        return true;
    }

    public <T> T getBean(Class<T> clazz)
    {
        for (Bean b : beans)
        {
            if (clazz.isInstance(b.bean))
                return (T)b.bean;
        }
        return null;
    }

    public <T> List<T> getBeans(Class<T> clazz)
    {
        List<T> b = new ArrayList<>();
        for (Bean i : beans)
        {
            if (clazz.isInstance(i.bean))
                b.add((T)i.bean);
        }
        return b;
    }

    public boolean removeBean(Object o)
    {
        for (final Bean b : beans)
        {
            if (b.bean == o)
            {
                beans.remove(b);
                return true;
            }
        }
        return false;
    }

    @Override
    public void destroy()
    {
        List<Bean> reverse = new ArrayList<>(beans);
        Collections.reverse(reverse);
        for (Bean b : reverse)
        {
            // Only managed Destroyable beans are destroyed, newest first. The list is then emptied
            // of every bean, managed or not.
            if (b.bean instanceof Destroyable && b.managed)
                ((Destroyable)b.bean).destroy();
        }
        beans.clear();
    }

    public class Bean
    {
        public final Object bean;
        public volatile boolean managed = true;

        public Bean(Object b)
        {
            bean = b;
        }

        @Override
        public String toString()
        {
            return Strings.finish(StringBuilderFactory.create("{").append(bean).append(","), managed, "}");
        }
    }
}
