/*
 * Supplies reflection helpers over descriptors, a lazily cached formatter, flow operators and a
 * capped atomic add. Method keys come from getMethodKey, which builds a signature with
 * buildJvmSignature, writing each type through appendTypeDescriptor and mapToJavaType.
 * Inline-class support runs from wrapMemberCaller and unboxInlineValue through getReceiverType,
 * getJavaClassForType and toJavaClass, ending in a reflective unbox-impl call. The only mutable
 * top-level state is cachedFormatter, which the first getFormatter call fills. buffer,
 * channelFlow2 and collectCatching build or consume Flow values, and collectCatching reads the
 * current Job, so it must run inside a coroutine.
 */
package co.solvaza.castandroid.services

import java.lang.reflect.Member
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import unnamed.ArrayIterator
import unnamed.BillingService
import unnamed.BufferOverflow
import unnamed.BuiltinMethods
import unnamed.CallableDescriptor
import unnamed.CatchingCollector
import unnamed.ChannelFlow
import unnamed.ChannelFlowBuilder
import unnamed.ChannelFlowOperator
import unnamed.ClassIdHolder
import unnamed.ClassIdUtils
import unnamed.ConstructorDescriptor
import unnamed.DeclarationContainer
import unnamed.DefaultCaller
import unnamed.DescriptorNode
import unnamed.DescriptorUtils
import unnamed.FlexibleBoundsType
import unnamed.FlexibleType
import unnamed.Flow
import unnamed.FlowCollector
import unnamed.FunctionDescriptor
import unnamed.FunctionDescriptorImpl
import unnamed.InlineClassAwareCaller
import unnamed.InlineClassMemberDescriptor
import unnamed.InlineClassUtils
import unnamed.InlineClassesUtils
import unnamed.JavaClassFinder
import unnamed.Job
import unnamed.MappingModes
import unnamed.MemberCaller
import unnamed.MethodKeyFormatter
import unnamed.MethodSignatureMapper
import unnamed.NameFormat
import unnamed.NamedDeclaration
import unnamed.Preconditions2
import unnamed.ProducerScope
import unnamed.PropertyDescriptorImpl
import unnamed.ProtocolBuilder
import unnamed.ReflectionError
import unnamed.ResultHolder
import unnamed.TypeAnnotationHolder
import unnamed.TypeDescriptor
import unnamed.TypeMapper
import unnamed.TypeMappingConfig
import unnamed.ValueFormat

// Adds n to the value, capping at Long.MAX_VALUE on overflow; returns the previous value.
fun addCapped(requested: AtomicLong, n: Long): Long {
    var current: Long
    var updated: Long
    do {
        current = requested.get()
        // The cap is the default, and it stays when the sum overflows below zero. For example,
        // Long.MAX_VALUE - 1 plus 5 wraps negative, so Long.MAX_VALUE is stored.
        updated = Long.MAX_VALUE
        // A value that is already capped is returned without a write, so the counter stays at the
        // cap.
        if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
        val sum = current + n
        if (sum >= 0L) {
            updated = sum
        }
    } while (!requested.compareAndSet(current, updated))
    // Returns the value from before the add: starting at 10 with n = 5, it stores 15 and returns
    // 10. A failed compareAndSet loops back with a fresh read.
    return current
}

/**
 * Returns null when the node is local, when its container is not a NamedDeclaration or has a
 * special name, or when its parent is not a FunctionDescriptorImpl. Otherwise it keys the parent
 * function.
 */
fun DescriptorNode.getMethodKey(): String? {
    val kind = MethodKeyFormatter.DEFAULT
    val descriptor = this

    if (DescriptorUtils.isLocal(descriptor)) return null

    val declaration = descriptor.containingDeclaration as? NamedDeclaration
        ?: return null

    if (declaration.name.isSpecial) return null

    val function = descriptor.parentDescriptor as? FunctionDescriptorImpl
        ?: return null

    // The full signature, including name and return type, is mapped together with the container by
    // MethodSignatureMapper in the DEFAULT format.
    val signature = buildJvmSignature(function)
    val methodKey  = MethodSignatureMapper.mapSignature(
        kind,
        declaration,
        signature
    )

    return methodKey
}

/**
 * Writes the name, then the extension receiver and each value parameter inside parentheses, then
 * the return type. For example, foo with a receiver, one parameter and a Unit return gives
 * foo(<receiver><param>)V, where each <...> comes from mapToJavaType.
 */
fun buildJvmSignature(
    descriptor: FunctionDescriptor,
    includeReturnType: Boolean = true,
    includeMethodName: Boolean = true
): String {
    val sb = StringBuilder()

    if (includeMethodName) {
        // Constructors take the JVM instance-initialiser name <init>.
        val name = if (descriptor is ConstructorDescriptor) "<init>" else descriptor.name.asString()
        sb.append(name)
    }

    sb.append("(")

    // The extension receiver is written before the value parameters, as the leading parameter.
    descriptor.extensionReceiverParameter?.let { receiver ->
        appendTypeDescriptor(sb, receiver.type)
    }

    for (param in descriptor.valueParameters) {
        appendTypeDescriptor(sb, param.type)
    }

    sb.append(")")

    if (includeReturnType) {
        // Constructors always give V. A Unit return gives V only when it is not an inline type and
        // the function is not an inline-class member; otherwise the type is written out. A null
        // return type on a non-constructor throws here.
        val returnsVoid = descriptor is ConstructorDescriptor ||
                (BuiltinMethods.isUnit(descriptor.returnType!!) && !InlineClassUtils.isInlineType(
                    descriptor.returnType!!
                ) && descriptor !is InlineClassMemberDescriptor)

        if (returnsVoid) {
            sb.append("V")
        } else {
            appendTypeDescriptor(sb, descriptor.returnType!!)
        }
    }

    return sb.toString()
}

private fun appendTypeDescriptor(sb: StringBuilder, type: FlexibleType) {
    sb.append(mapToJavaType(type))
}

/**
 * True when the unwrapped type has flexible bounds.
 */
fun FlexibleType.isFlexible(): Boolean = unwrap() is FlexibleBoundsType

/**
 * Uses a fixed generic mode, simple mapper, default config and no annotations. The cast throws if
 * the mapper returns anything other than a TypeDescriptor.
 */
fun mapToJavaType(type: FlexibleType): TypeDescriptor =
    Preconditions2.mapType(
        type,
        MappingModes.GENERIC,
        TypeMapper.SIMPLE,
        TypeMappingConfig.DEFAULT,
        TypeAnnotationHolder.NONE,
    ) as TypeDescriptor

/**
 * Returns an InlineClassAwareCaller around the caller when inline-class values cross the call;
 * otherwise returns the same caller unchanged.
 */
fun <M : Member> wrapMemberCaller(
    caller: MemberCaller<M>,
    descriptor: CallableDescriptor,
    forceUseOldInlineClasses: Boolean
): MemberCaller<M> {
    // Wrapping is needed for a special case, any inline-class parameter or an inline-class return.
    // An inline-class receiver also counts, unless the caller is a DefaultCaller.
    val shouldWrap = if (InlineClassesUtils.isSpecialCase(descriptor)) {
        true
    } else {
        val anyParamInline = descriptor.valueParameters.any { InlineClassesUtils.isInlineClassType(it.type) }
        val returnInline = descriptor.returnType?.let(InlineClassesUtils::isInlineClassType) == true
        val isDefault = caller is DefaultCaller
        val receiverInline = getReceiverType(descriptor)?.let(InlineClassesUtils::isInlineClassType) == true
        anyParamInline || returnInline || (!isDefault && receiverInline)
    }

    return if (shouldWrap) {
        InlineClassAwareCaller(descriptor, caller, forceUseOldInlineClasses)
    } else {
        caller
    }
}

/**
 * The extension receiver wins. With only a dispatch receiver, constructors use its type and other
 * members use the containing declaration's default type. Returns null when there is no receiver or
 * the container is not named.
 */
private fun getReceiverType(descriptor: CallableDescriptor): FlexibleType? {
    val extension = descriptor.extensionReceiverParameter
    val dispatchParam = descriptor.dispatchReceiverParameter

    return when {
        extension != null -> extension.type
        dispatchParam != null -> {
            if (descriptor is ConstructorDescriptor) {
                dispatchParam.type
            } else {
                (descriptor.containingDeclaration as? NamedDeclaration)?.defaultType
            }
        }
        else -> null
    }
}

/**
 * A missing unbox-impl method becomes a ReflectionError naming the class and the descriptor.
 */
internal fun getUnboxMethod(container: Class<*>, descriptor: CallableDescriptor): Method =
    try {
        container.getDeclaredMethod("unbox-impl")
    } catch (e: NoSuchMethodException) {
        throw ReflectionError("No unbox method found in inline class: $container (calling $descriptor)")
    }

/**
 * Inline properties, and callables without a resolvable receiver class, get the value back
 * unchanged. Otherwise unbox-impl is invoked on the value by reflection.
 */
fun unboxInlineValue(value: Any?, descriptor: CallableDescriptor): Any? {
    if (descriptor is PropertyDescriptorImpl && InlineClassesUtils.isInlineProperty(descriptor)) {
        return value
    }
    val receiver = getReceiverType(descriptor) ?: return value
    val javaClass = receiver.getJavaClassForType() ?: return value

    return getUnboxMethod(javaClass, descriptor).invoke(value)
}

/**
 * Returns null when the declaration has no class, or when an inline type's underlying type is
 * missing, itself inline, or nothing-like. Every other case returns the class.
 */
internal fun FlexibleType.getJavaClassForType(): Class<*>? {
    val javaClass = constructor.declarationDescriptor.toJavaClass() ?: return null

    if (!InlineClassUtils.isInlineType(this)) {
        return javaClass
    }

    val underlyingType = InlineClassesUtils.getUnderlyingType(this) ?: return null

    return if (InlineClassUtils.isInlineType(underlyingType) || BuiltinMethods.isNothingLike(underlyingType)) {
        null
    } else {
        javaClass
    }
}

/**
 * Only class-like named declarations are looked up. If no Java class is found for one, a
 * ReflectionError is raised; anything else yields null.
 */
internal fun DeclarationContainer?.toJavaClass(): Class<*>? {
    val classDescriptor = this as? NamedDeclaration

    return when {
        classDescriptor != null && InlineClassesUtils.isClassLike(classDescriptor) -> {
            JavaClassFinder.findJavaClass(classDescriptor)
                ?: throw ReflectionError("Class object for the class ${classDescriptor.name} cannot be found (classId=${ClassIdUtils.getClassId(this as ClassIdHolder)})")
        }
        else -> null
    }
}

/**
 * Shared cache for getFormatter, null until the first call builds it.
 */
@JvmField
var cachedFormatter: BillingService? = null

/**
 * Builds the formatter once; every later call returns the same cached instance.
 */
fun getFormatter(): BillingService {
    if (cachedFormatter == null) {
        val builder = ProtocolBuilder()
        builder.normalize()

        // The pattern is P, then indexed fields with suffixes Y, M, W and D, a T separator, then
        // H, M and S, which matches the ISO 8601 duration layout.
        val cachedLiteral = ProtocolBuilder.Literal("P")
        builder.addPair(cachedLiteral, cachedLiteral)
        builder.addIndex(0)
        builder.addLiteral("Y")
        builder.addIndex(1)
        builder.addLiteral("M")
        builder.addIndex(2)
        builder.addLiteral("W")
        builder.addIndex(3)
        builder.addLiteral("D")
        builder.normalize()

        var parts = builder.parts
        // When parts exist, the last separator is found, and only the parts after it are split
        // into the new T separator's prefix and suffix.
        if (parts.size != 0) {
            var separator: ProtocolBuilder.Separator? = null
            // parts are stored in pairs, so only every second entry is checked
            for (i in (parts.size - 1) downTo 0 step 2) {
                if (parts[i] is ProtocolBuilder.Separator) {
                    separator = parts[i] as ProtocolBuilder.Separator
                    parts = parts.subList(i + 1, parts.size)
                    break
                }
            }

            // A separator with no parts after it would leave two separators adjacent, so building
            // stops with an exception.
            if (separator == null || parts.size != 0) {
                val pair = ProtocolBuilder.splitParts(parts)
                parts.clear()

                val newSeparator = ProtocolBuilder.Separator(
                    "T",
                    "T",
                    null,
                    pair[0] as NameFormat,
                    pair[1] as ValueFormat,
                    false,
                    true
                )
                // The separator is added twice to keep the paired layout that the backward scan
                // relies on.
                parts.add(newSeparator)
                parts.add(newSeparator)
            } else {
                throw IllegalStateException("Cannot have two adjacent separators")
            }
        } else {
            // With no earlier parts, the T separator gets an empty prefix and suffix.
            val emptyLiteral = ProtocolBuilder.Literal.EMPTY
            val newSeparator = ProtocolBuilder.Separator(
                "T",
                "T",
                null,
                emptyLiteral,
                emptyLiteral,
                false,
                true
            )
            builder.addPair(newSeparator, newSeparator)
        }

        builder.addIndex(4)
        builder.addLiteral("H")
        builder.addIndex(5)
        builder.addLiteral("M")
        builder.addIndex(9)
        builder.addLiteral("S")
        // Built from the current parts, separators and flags; the segment pass below runs after
        // this.
        val formatter = ProtocolBuilder.build(
            builder.parts,
            builder.separators,
            builder.flags
        )

        // For each non-null segment, its left field excludes the left fields of every other
        // segment, and its right field excludes their right fields.
        for (segment in builder.segments) {
            if (segment != null) {
                val segments = builder.segments
                val rightField = HashSet<ProtocolBuilder.Field>()
                val leftField = HashSet<ProtocolBuilder.Field>()

                val segmentIterator = segments.iterator()
                while (segmentIterator.hasNext()) {
                    val otherSegment = segmentIterator.next() ?: continue
                    if (segment != otherSegment) {
                        rightField.add(otherSegment.left)
                        leftField.add(otherSegment.right)
                    }
                }

                segment.left?.exclude(rightField)
                segment.right?.exclude(leftField)
            }
        }
        val objects = builder.segments.clone()
        builder.segments = objects
        cachedFormatter = formatter
    }

    return cachedFormatter!!
}

public fun <T> Flow<T>.buffer(
    capacity: Int = -2, // BUFFERED
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
): Flow<T> {
    // Valid capacities are zero or more, -2 or -1, and -1 is allowed only with SUSPEND. For
    // example, buffer(-1) ends up as capacity 0 with DROP_OLDEST.
    require(capacity >= 0 || capacity == -2 || capacity == -1) {
        "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $capacity"
    }
    require(capacity != -1 || onBufferOverflow == BufferOverflow.SUSPEND) {
        "CONFLATED capacity cannot be used with non-default onBufferOverflow"
    }
    var codeCapacity = capacity
    var codeOnBufferOverflow = onBufferOverflow
    // desugar CONFLATED capacity to (0, DROP_OLDEST)
    if (capacity == -1) {
        codeCapacity = 0
        codeOnBufferOverflow = BufferOverflow.DROP_OLDEST
    }
    // A ChannelFlow fuses these settings into itself with an empty context; any other flow is
    // wrapped in a ChannelFlowOperator.
    return when (this) {
        is ChannelFlow -> this.fuse(EmptyCoroutineContext, codeCapacity, codeOnBufferOverflow)
        else -> ChannelFlowOperator(this, capacity = codeCapacity, onBufferOverflow = codeOnBufferOverflow)
    }
}

/**
 * Wraps the producer block in a ChannelFlowBuilder.
 */
public fun <T> channelFlow2(@BuilderInference builder: suspend ProducerScope<T>.() -> Unit): Flow<T> =
    ChannelFlowBuilder(builder)

/**
 * Collects given flow and its possible exception into provided [collector].
 */
public suspend fun <T> Flow<T>.collectCatching(collector: FlowCollector<T>): Throwable? {
    // This holder is shared with CatchingCollector, and the catch block compares its value with
    // the thrown exception.
    val closingException = ResultHolder<Throwable>()
    return try {
        collect(CatchingCollector(collector, closingException))
        // Null means the flow completed without an exception.
        null
    } catch (e: Throwable) {
        // The exception stored in the holder is rethrown as it is.
        if (closingException.value != null && closingException.value == e) {
            throw e
        }
        val parent = coroutineContext[Job]
        // The parent job's own cancellation exception is rethrown rather than returned.
        if (parent != null && parent.isCancelled && parent.cancellationException == e) {
            throw e
        } else {
            closingException.value?.let {
                // When the holder has a value, a cancellation is attached to the held exception as
                // suppressed and the held one is thrown. Any other exception gets the held one as
                // suppressed and is thrown itself.
                if (e is CancellationException) {
                    it.addSuppressed(e)
                    throw it
                }
                e.addSuppressed(it)
                throw e
            }
            // With an empty holder, the caught exception is returned, not thrown.
            return e
        }
    }
}

/**
 * Wraps the array in an ArrayIterator.
 */
public fun <T> arrayIterator(array: Array<out T>): Iterator<T> = ArrayIterator(array)
