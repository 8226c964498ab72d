/*
 * Maps ids between 312 and 417 to value types with a single switch, leaving gaps such as 344, 361,
 * 366, 368 to 373, 377 to 381, 386, 390 to 399 and 401, which fall to the default and return
 * VALUE_TYPE_UN_SUPPORT. Most cases group consecutive ids that share a type through fall-through
 * labels, so adding an id to a group needs only one more case line.
 */
package com.lannonia.common.wonhot.attribute.compiler.valuetype;

import com.lannonia.common.wonhot.attribute.compiler.facade.AttributeValueTypeCompiler;

public class TextViewAttributeValueTypeCompiler implements AttributeValueTypeCompiler {

    @Override
    public int compile(int attributeId) {
        switch (attributeId) {
            // 312 is BOOL while the next seven ids, 313 to 319, share one STRING return.
            case 312:
                return VALUE_TYPE_BOOL;
            case 313:
            case 314:
            case 315:
            case 316:
            case 317:
            case 318:
            case 319:
                return VALUE_TYPE_STRING;
            case 320:
                return VALUE_TYPE_BOOL;
            case 321:
                return VALUE_TYPE_CUSTOM_INT;
            case 322:
                return VALUE_TYPE_BOOL;
            // The six consecutive ids 323 to 328 form this compiler's only DRAWABLE group.
            case 323:
            case 324:
            case 325:
            case 326:
            case 327:
            case 328:
                return VALUE_TYPE_DRAWABLE;
            case 329:
                return VALUE_TYPE_COLOR;
            case 330:
                return VALUE_TYPE_CUSTOM_INT;
            // From 331 to 343 the types alternate: odd ids are DIMEN and even ids INT, so for
            // example 337 is DIMEN and 338 is INT.
            case 331:
                return VALUE_TYPE_DIMEN;
            case 332:
                return VALUE_TYPE_INT;
            case 333:
                return VALUE_TYPE_DIMEN;
            case 334:
                return VALUE_TYPE_INT;
            case 335:
                return VALUE_TYPE_DIMEN;
            case 336:
                return VALUE_TYPE_INT;
            case 337:
                return VALUE_TYPE_DIMEN;
            case 338:
                return VALUE_TYPE_INT;
            case 339:
                return VALUE_TYPE_DIMEN;
            case 340:
                return VALUE_TYPE_INT;
            case 341:
                return VALUE_TYPE_DIMEN;
            case 342:
                return VALUE_TYPE_INT;
            case 343:
                return VALUE_TYPE_DIMEN;
            // 344 has no case, so the alternating run ends at 343 and the next ids, 345 and 346,
            // are RESOURCE_STRING.
            case 345:
            case 346:
                return VALUE_TYPE_RESOURCE_STRING;
            case 347:
            case 348:
                return VALUE_TYPE_BOOL;
            case 349:
                return VALUE_TYPE_CUSTOM_INT;
            case 350:
                return VALUE_TYPE_INT;
            case 351:
            case 352:
                return VALUE_TYPE_BOOL;
            case 353:
                return VALUE_TYPE_INT;
            case 354:
                return VALUE_TYPE_FLOAT;
            case 355:
            case 356:
            case 357:
                return VALUE_TYPE_BOOL;
            case 358:
            case 359:
                return VALUE_TYPE_DIMEN;
            case 360:
                return VALUE_TYPE_CUSTOM_INT;
            case 362:
                return VALUE_TYPE_CUSTOM_INT;
            case 363:
            case 364:
            case 365:
                return VALUE_TYPE_STRING;
            case 367:
                return VALUE_TYPE_STRING;
            case 374:
                return VALUE_TYPE_BOOL;
            case 375:
            case 376:
                return VALUE_TYPE_CUSTOM_INT;
            case 382:
                return VALUE_TYPE_CUSTOM_INT;
            case 383:
            case 384:
            case 385:
                return VALUE_TYPE_DIMEN;
            // Besides 329, the COLOR ids are 387, 400, 402, 403 and 410; 401 has no case and
            // returns UN_SUPPORT.
            case 387:
                return VALUE_TYPE_COLOR;
            case 388:
            case 389:
                return VALUE_TYPE_STRING;
            case 400:
            case 402:
                return VALUE_TYPE_COLOR;
            case 403:
                return VALUE_TYPE_COLOR;
            case 404:
                return VALUE_TYPE_DIMEN;
            case 405:
                return VALUE_TYPE_RESOURCE_STRING;
            case 406:
            case 407:
            case 408:
                return VALUE_TYPE_STRING;
            case 409:
                return VALUE_TYPE_BOOL;
            case 410:
                return VALUE_TYPE_COLOR;
            case 411:
            case 412:
            case 413:
                return VALUE_TYPE_DIMEN;
            case 414:
            case 415:
                return VALUE_TYPE_BOOL;
            case 416:
                return VALUE_TYPE_DIMEN;
            case 417:
                return VALUE_TYPE_RESOURCE_STRING;
            // Ids below 312, above 417 or in any gap land here, letting the chain try the next
            // compiler.
            default:
                return VALUE_TYPE_UN_SUPPORT;
        }
    }
}
