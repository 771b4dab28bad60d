/*
 * Registers four event-bus consumers and then starts Vert.x. deploy records the step name and
 * passes an empty array to deploy_0, which ignores it. deploy_0 creates four handler objects and
 * stores each in the startup context. It reads them back to pair each with an address in an
 * EventConsumerInfo list, then passes the list to configureVertx together with the supplier under
 * "proxykey75" and the shutdown context. It stores the result of forceStart under "proxykey102".
 * The "proxykey75" and ShutdownContext keys are not written here, so an earlier task must have
 * stored them.
 */
package io.quarkus.runner.recorded;

import com.melrinia.cdcreader.task.DbInfoTask_onRegisterSuccess_LazyInvoker_SDXMKFlvcjZbLDtmDXY4EAvgcKI;
import com.melrinia.cdcreader.task.MetricsTask_scheduleMetricsEmit_LazyInvoker_DUCo2gdlAARtejkb9Vy4wXDewR4;
import com.melrinia.cdcreader.task.StatusTask_startReportingStatus_LazyInvoker_r47O5CuM5LnZf49lKq35gnuMsZc;
import com.melrinia.cdcreader.task.configtask.ConfigTask_onRegisterSuccess_LazyInvoker_Kot_4aoQzAGqoLCNEGbS3BHTV14;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.ConsumeEvent_Proxy_AnnotationLiteral;
import io.quarkus.vertx.runtime.EventConsumerInfo;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build1689596782 implements StartupTask {
    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] array) {
        try {
            final VertxEventBusConsumerRecorder recorder = new VertxEventBusConsumerRecorder();
            final ConfigTask_onRegisterSuccess_LazyInvoker_Kot_4aoQzAGqoLCNEGbS3BHTV14 configTask = new ConfigTask_onRegisterSuccess_LazyInvoker_Kot_4aoQzAGqoLCNEGbS3BHTV14();
            // Each handler is wrapped in a RuntimeValue because EventConsumerInfo takes one, which
            // is why the values read back below are cast to RuntimeValue.
            context.putValue("proxykey98", new RuntimeValue(configTask));
            final DbInfoTask_onRegisterSuccess_LazyInvoker_SDXMKFlvcjZbLDtmDXY4EAvgcKI dbInfoTask = new DbInfoTask_onRegisterSuccess_LazyInvoker_SDXMKFlvcjZbLDtmDXY4EAvgcKI();
            context.putValue("proxykey99", new RuntimeValue(dbInfoTask));
            final StatusTask_startReportingStatus_LazyInvoker_r47O5CuM5LnZf49lKq35gnuMsZc statusTask = new StatusTask_startReportingStatus_LazyInvoker_r47O5CuM5LnZf49lKq35gnuMsZc();
            context.putValue("proxykey100", new RuntimeValue(statusTask));
            final MetricsTask_scheduleMetricsEmit_LazyInvoker_DUCo2gdlAARtejkb9Vy4wXDewR4 metricsTask = new MetricsTask_scheduleMetricsEmit_LazyInvoker_DUCo2gdlAARtejkb9Vy4wXDewR4();
            context.putValue("proxykey101", new RuntimeValue(metricsTask));
            // The capacity of 4 matches the four consumers added below.
            final List<EventConsumerInfo> list = new ArrayList<EventConsumerInfo>(4);
            final ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Passing false loads the codec class without running its static initializer. A
            // missing class throws ClassNotFoundException, which the catch below rethrows
            // unchanged.
            final Class c = Class.forName("io.quarkus.vertx.LocalEventBusCodec", false, contextClassLoader);
            final ConsumeEvent_Proxy_AnnotationLiteral literal = new ConsumeEvent_Proxy_AnnotationLiteral(false, c, true, false, "dbInfoSuccess");
            final Object value = context.getValue("proxykey98");
            final EventConsumerInfo e = new EventConsumerInfo(literal, false, false, false, (RuntimeValue)value);
            list.add(e);
            final Class c2 = Class.forName("io.quarkus.vertx.LocalEventBusCodec", false, contextClassLoader);
            final ConsumeEvent_Proxy_AnnotationLiteral literal2 = new ConsumeEvent_Proxy_AnnotationLiteral(false, c2, true, false, "registerSuccess");
            final Object value2 = context.getValue("proxykey99");
            final EventConsumerInfo e2 = new EventConsumerInfo(literal2, false, false, false, (RuntimeValue)value2);
            list.add(e2);
            final Class c3 = Class.forName("io.quarkus.vertx.LocalEventBusCodec", false, contextClassLoader);
            // This consumer and the next one share the address "discoveryInitialized" but are
            // added as two separate entries with different handlers.
            final ConsumeEvent_Proxy_AnnotationLiteral literal3 = new ConsumeEvent_Proxy_AnnotationLiteral(false, c3, true, false, "discoveryInitialized");
            final Object value3 = context.getValue("proxykey100");
            final EventConsumerInfo e3 = new EventConsumerInfo(literal3, false, false, false, (RuntimeValue)value3);
            list.add(e3);
            final Class c4 = Class.forName("io.quarkus.vertx.LocalEventBusCodec", false, contextClassLoader);
            final ConsumeEvent_Proxy_AnnotationLiteral literal4 = new ConsumeEvent_Proxy_AnnotationLiteral(false, c4, true, false, "discoveryInitialized");
            final Object value4 = context.getValue("proxykey101");
            final EventConsumerInfo e4 = new EventConsumerInfo(literal4, false, false, false, (RuntimeValue)value4);
            list.add(e4);
            // The map and the second list are passed to configureVertx empty.
            final Map map = new HashMap();
            final List list2 = new ArrayList();
            final Object value5 = context.getValue("proxykey75");
            final LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
            final Object value6 = context.getValue("io.quarkus.runtime.ShutdownContext");
            recorder.configureVertx((Supplier)value5, list, launchMode, (ShutdownContext)value6, map, list2);
            // The supplier is read from "proxykey75" a second time for forceStart. The returned
            // value is stored so that later tasks can fetch it by key.
            context.putValue("proxykey102", recorder.forceStart((Supplier)context.getValue("proxykey75")));
        } catch (Throwable thrown) {
            // Checked exceptions such as ClassNotFoundException leave deploy_0 without being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write "throw rethrow(...)" as the end of the
        // branch.
        throw (T) thrown;
    }
}
